#!/usr/bin/env bash
# Builds what Android Studio would: puts each AAR's classes on the class path, compiles the app's
# resources with every AAR's resources into the resource APK that Robolectric loads, and compiles
# the R classes of the library packages.
# Usage: build/resources.sh <target dir> <file listing the AARs, ':'-separated>
set -euo pipefail
target=$1
aars=$2
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt
stamp=$work/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml build -newer "$stamp")" ]; then
  exit 0
fi
rm -rf "$work"
mkdir -p "$work/aar" "$work/gen" "$target/classes" "$target/test-classes/com/android/tools"

res=()
packages=()
for aar in $(tr ':' ' ' < "$aars"); do
  dir=$work/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  classes=$target/classes
  case $aar in */androidx/test/*) classes=$target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ "$classes" = "$target/classes" ] || continue
  if [ -d "$dir/res" ]; then
    # What aapt v1 does not take from newer AARs: <id name=…/>, a format on an android: attr, and a
    # forward @id/ reference in a layout.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done

# The app's own resources, staged for aapt v1: it insists that attr is type 0x01, so public.xml
# swaps attr and anim (SwapTypeIds swaps them back), and it has no navigation type, so the graph
# becomes an xml file that a navigation item points to.
swap_attr_and_anim() { sed -i -e 's/0x7f01/0x7fXX/g' -e 's/0x7f04/0x7f01/g' -e 's/0x7fXX/0x7f04/g' "$@"; }
app=$work/app-res
cp -r src/main/res "$app"
swap_attr_and_anim "$app/values/public.xml"
for graph in "$app"/navigation/*.xml; do
  name=$(basename "$graph" .xml)
  mv "$graph" "$app/xml/navigation_$name.xml"
  echo "<resources><item type=\"navigation\" name=\"$name\">@xml/navigation_$name</item></resources>" \
    > "$app/values/navigation_$name.xml"
done
rmdir "$app/navigation"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S "$app" "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$work/gen" -F "$work/swapped.ap_"
java build/SwapTypeIds.java "$work/swapped.ap_" "$work/resources.ap_.tmp"

# The committed R classes stay (androidx.cardview is not among the packages); the others get the swap too.
rm "$work/gen/com/zenronix/nexabankemployee/R.java"
r_files=$(find "$work/gen" -name R.java)
swap_attr_and_anim $r_files
javac -nowarn -d "$target/classes" $r_files

mkdir -p "$work/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$work/assets
android_resource_apk=$stamp
android_custom_package=com.zenronix.nexabankemployee
PROPS
mv "$work/resources.ap_.tmp" "$stamp"
