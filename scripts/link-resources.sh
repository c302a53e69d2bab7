#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go into target/classes, and their
# res/ is linked with ours by aapt, which writes R for our package and theirs, and target/app.ap_,
# the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
top=$(pwd)
out=$top/target/aar-unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=""
pkgs=""
for aar in target/aar/*.aar; do
    dir=$out/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$top/$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.ap_
