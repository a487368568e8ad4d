#!/bin/bash
# Called by pom.xml: aapt.sh TARGET_DIR "MAIN_AARS" "TEST_AARS". Unpacks each AAR, puts its classes on the
# main or test class path, and makes R and the resource APK with Debian's aapt; tells Robolectric where they are.
set -e
t=$1 res= pkgs=
unpack() {
    d=$t/aar/$(basename "$1" .aar)
    rm -rf "$d"; mkdir -p "$d" "$2"; unzip -qo "$1" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
    if [ -d "$d/res" ]; then
        # aapt v1 knows <item type="id">, not aapt2's <id>.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
}
for a in $2; do unpack "$a" "$t/classes"; done
for a in $3; do unpack "$a" "$t/test-classes"; done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_custom_package=com.norledor.babyeul\nandroid_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
