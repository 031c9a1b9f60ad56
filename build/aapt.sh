#!/usr/bin/env bash
# Unpacks the AARs' classes, makes R for the app and every library package with Debian's aapt,
# packs the resources (.ap_) and writes Robolectric's test_config.properties.
# Usage: aapt.sh <project dir> <app package> <android-all jar>
set -euo pipefail
base=$1; pkg=$2; androidall=$3
t=$base/target
mkdir -p "$t/aars" "$t/aar-classes" "$t/test-aar-classes" "$t/merged-assets" "$t/generated-sources/r" \
    "$t/test-classes/com/android/tools"

# android-all without its Kotlin module metadata, which Kotlin 1.7 can't read
[ -f "$t/android-all-nokt.jar" ] || { cp "$androidall" "$t/android-all-nokt.jar"; zip -qd "$t/android-all-nokt.jar" 'META-INF/*.kotlin_module' || true; }

unpack() { # <aar> <classes dir>
    local name; name=$(basename "$1" .aar); local d=$t/aars/$name
    if [ ! -d "$d" ]; then
        mkdir -p "$d"; unzip -qo "$1" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || true; done
    fi
    return 0
}
for a in "$t"/aar-files/*.aar; do unpack "$a" "$t/aar-classes"; done
for a in "$t"/aar-files-test/*.aar; do
    [ -f "$t/aar-files/$(basename "$a")" ] || unpack "$a" "$t/test-aar-classes"
done

res=(); extra=()
cp -r "$base/src/main/assets/." "$t/merged-assets/" 2>/dev/null || true
for a in "$t"/aar-files/*.aar; do
    name=$(basename "$a" .aar); d=$t/aars/$name
    [ -d "$d/assets" ] && cp -rn "$d/assets/." "$t/merged-assets/"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -s "$d/R.txt" ] && [ "$p" != "$pkg" ] && extra+=("$p")
    # androidx resources clash with the support library's; their packages still get an R
    case "$name" in androidx.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
done
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -A "$t/merged-assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extras" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
