import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps the resource type ids 0x01 and 0x04 in a resource APK that aapt wrote.
 *
 * aapt v1 insists that "attr" is type 0x01, but the committed R classes give "anim" 0x01 and "attr"
 * 0x04. The build hands aapt a public.xml with the two swapped, then swaps them back here: in
 * resources.arsc (type chunks, type names, references, style keys and parents) and in every
 * compiled XML file (resource map and reference values). The R sources are swapped as text.
 *
 * Usage: java SwapTypeIds.java in.apk out.apk
 */
public class SwapTypeIds {
    static final int PACKAGE = 0x0200, TYPE_SPEC = 0x0202, TYPE = 0x0201, STRING_POOL = 0x0001;
    static final int XML = 0x0003, XML_RESOURCE_MAP = 0x0180, XML_START_ELEMENT = 0x0102, XML_CDATA = 0x0104;

    public static void main(String[] args) throws IOException {
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                byte[] data = in.getInputStream(entry).readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    table(buf);
                } else if (data.length > 8 && buf.getShort(0) == XML) {
                    xml(buf);
                }
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static int swap(int id) {
        int type = id & 0xffff0000;
        if (type == 0x7f010000) return (id & 0xffff) | 0x7f040000;
        if (type == 0x7f040000) return (id & 0xffff) | 0x7f010000;
        return id;
    }

    /** A Res_value at pos: its data is swapped when it is a reference or an attribute. */
    static void value(ByteBuffer b, int pos) {
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(pos + 4, swap(b.getInt(pos + 4)));
        }
    }

    static void table(ByteBuffer b) {
        for (int pos = b.getShort(2); pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) == PACKAGE) packageChunk(b, pos);
        }
    }

    static void packageChunk(ByteBuffer b, int start) {
        int typeStrings = start + b.getInt(start + 268);
        int end = start + b.getInt(start + 4);
        for (int pos = start + b.getShort(start + 2); pos < end; pos += b.getInt(pos + 4)) {
            int kind = b.getShort(pos);
            if (kind == STRING_POOL && pos == typeStrings) {
                // Type names are looked up by type id - 1: swap the offsets of names 1 and 4.
                int offsets = pos + b.getShort(pos + 2);
                int first = b.getInt(offsets);
                b.putInt(offsets, b.getInt(offsets + 12));
                b.putInt(offsets + 12, first);
            } else if (kind == TYPE_SPEC || kind == TYPE) {
                int id = b.get(pos + 8);
                if (id == 1 || id == 4) b.put(pos + 8, (byte) (5 - id));
                if (kind == TYPE) entries(b, pos);
            }
        }
    }

    static void entries(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 12);
        int entriesStart = chunk + b.getInt(chunk + 16);
        int offsets = chunk + b.getShort(chunk + 2);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == -1) continue;
            int entry = entriesStart + offset;
            int size = b.getShort(entry) & 0xffff;
            if ((b.getShort(entry + 2) & 0x0001) != 0) {
                b.putInt(entry + 8, swap(b.getInt(entry + 8)));
                int maps = b.getInt(entry + 12);
                for (int m = 0, map = entry + size; m < maps; m++, map += 12) {
                    b.putInt(map, swap(b.getInt(map)));
                    value(b, map + 4);
                }
            } else {
                value(b, entry + size);
            }
        }
    }

    static void xml(ByteBuffer b) {
        for (int pos = b.getShort(2); pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            int kind = b.getShort(pos);
            int header = b.getShort(pos + 2);
            if (kind == XML_RESOURCE_MAP) {
                for (int id = pos + header; id < pos + b.getInt(pos + 4); id += 4) b.putInt(id, swap(b.getInt(id)));
            } else if (kind == XML_START_ELEMENT) {
                int ext = pos + header;
                int attrStart = b.getShort(ext + 8), attrSize = b.getShort(ext + 10), attrCount = b.getShort(ext + 12);
                for (int a = 0; a < attrCount; a++) value(b, ext + attrStart + a * attrSize + 12);
            } else if (kind == XML_CDATA) {
                value(b, pos + header + 4);
            }
        }
    }
}
