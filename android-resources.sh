#!/bin/bash
# Builds the Android side with Debian's aapt, run by Maven before compiling: unpacks the library
# AARs that Maven copied to target/aar (their classes onto the class path, their res into aapt),
# makes R for the app and each library package and the binary resources, and tells Robolectric
# where those are.
set -e
cd "$(dirname "$0")"
t=target
res=(-S src/main/res)
packages=()
for aar in $t/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d $t/classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
for aar in $t/test-aar/*.aar; do
    unzip -p "$aar" classes.jar > $t/test-aar/classes.jar
    unzip -q -o $t/test-aar/classes.jar -d $t/test-classes
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<CONFIG
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.tiktok.asia.plugin
CONFIG
