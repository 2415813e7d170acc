#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by pom.xml in generate-sources:
# unpacks the AARs that Maven copied to target/aars (classes onto the classpath, res/ to aapt),
# inlines Material's <macro> values (aapt v1 can't read them), runs Debian's aapt to write R
# for the app and every library package plus the resource apk, and writes the properties that
# tell Robolectric where the manifest and resources are.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$root/src/main/AndroidManifest.xml

unpack() { # unpack AARs of $1 and put their classes in $2
  local aar name dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    [ "$dir/.unpacked" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
    touch "$dir/.unpacked"
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

# Material's macros: <macro name="n">value</macro> in values.xml, used as @macro/n
material=$target/aar/material/res
if grep -q '<macro ' "$material/values/values.xml"; then
  perl -e '
    my $dir = shift; local $/;
    open my $f, "<", "$dir/values/values.xml" or die; my %m = <$f> =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g; close $f;
    for my $file (split /\n/, `grep -rl macro $dir`) {
      open $f, "<", $file or die; my $t = <$f>; close $f;
      $t =~ s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n//g;
      1 while $t =~ s/\@macro\/(\w+)/$m{$1}/g;
      open $f, ">", $file or die; print $f $t; close $f;
    }' "$material"
fi

# aapt v1 reads neither <id name=".."/> nor a format on an android: attribute
{ grep -rlE '<id |<attr format="[^"]*" name="android:|%</dimen>|android:lStar' "$target"/aar/*/res/values* || true; } | xargs -r perl -i -pe '
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
  s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" format="fraction" type="dimen">$2<\/item>/g;
  s/<attr name="android:lStar"\s*\/>//g;'

# aapt v1 wants an id declared before a layout refers to it
{ grep -rl '"@id/' "$target"/aar/*/res/layout* || true; } | xargs -r sed -i 's/"@id\//"@+id\//g'

# framework-res.apk is API 29: library resources for newer APIs can't be linked against it
find "$target"/aar/*/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?' -exec rm -rf {} +

# Resource dirs: the app's first, then each library's; their packages get an R class each
res=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ "$name" = monitor ] && continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r" "$target/test-config/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res[@]}" \
  -A "$root/src/main/assets" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

# android:lStar (API 31, attr 0x01010647) is left out above; core's ColorStateListItem still reads it
{ grep -rl 'int\[\] ColorStateListItem = ' "$target/generated-sources/r" || true; } | xargs -r perl -0777 -i -pe '
  s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)/$1 0x01010647,/;
  s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;\n        public static final int ColorStateListItem_android_lStar = 2;/;
  s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;/;'

cat > "$target/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=is.dorrezo.einkaklubburinn
EOF
