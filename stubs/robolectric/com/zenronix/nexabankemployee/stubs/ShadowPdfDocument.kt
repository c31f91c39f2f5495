// Stand-in for Android's PDF renderer, which has no working implementation under Robolectric: a
// shadow of PdfDocument's native half, registered in robolectric.properties. Pages start and finish
// as on a phone, each with a canvas of its size that draws on a bitmap, and writeTo writes a valid
// PDF with one blank page of the right size for each finished page; what was drawn on the pages is
// not rendered.
package com.zenronix.nexabankemployee.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Pair<Int, Int>>()

    @Implementation
    protected fun nativeCreateDocument(): Long = ++lastHandle

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        pages.add(started.remove(document)!!)
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = mutableListOf<Int>()
        fun add(body: String) {
            offsets.add(pdf.length)
            pdf.append("${offsets.size} 0 obj\n$body\nendobj\n")
        }
        add("<< /Type /Catalog /Pages 2 0 R >>")
        add("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] /Count ${pages.size} >>")
        for ((width, height) in pages) add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] >>")
        val xref = pdf.length
        pdf.append("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        for (offset in offsets) pdf.append(String.format("%010d 00000 n \n", offset))
        pdf.append("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(pdf.toString().toByteArray(Charsets.US_ASCII))
    }

    companion object {
        private var lastHandle = 0L
        private val started = HashMap<Long, Pair<Int, Int>>()

        /**
         * Returns the handle of a new native canvas that draws on a bitmap of the page's size, made
         * as Canvas(Bitmap) makes its own. The page's canvas owns it and frees it when the page
         * finishes; the canvas keeps the bitmap's pixels alive until then.
         */
        @JvmStatic
        @Implementation
        fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
            started[document] = width to height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            return ReflectionHelpers.callStaticMethod(Canvas::class.java, "nInitRaster",
                ClassParameter.from(Long::class.javaPrimitiveType, bitmap.nativeInstance))
        }
    }
}
