#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aar (main and test), puts their classes in
# target/classes or target/test-classes, and makes every R class and the resource apk with Debian's
# aapt (the apk is what Robolectric reads through test_config.properties).
set -e
cd "$(dirname "$0")/../target"
res=()
packages=()
for scope in main test; do
    out=classes
    [ "$scope" = test ] && out=test-classes
    mkdir -p "$out"
    for aar in aar/"$scope"/*.aar; do
        [ -f "$aar" ] || continue
        dir=aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # aapt v1 wants <item type="id"> where newer AARs write <id>.
            find "$dir/res" -name '*.xml' -path '*values*' \
                -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
mkdir -p generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J generated-sources/r -F resources.apk
