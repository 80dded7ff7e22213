#!/usr/bin/env bash
# Puts the AARs that Maven copied to TARGET/aar on the class path (each classes.jar unpacked into
# TARGET/classes) and links src/main/res with their resources and assets through Debian's aapt: R.java for the
# app and for each library package, and the resource apk that Robolectric loads.
# Usage: android.sh TARGET
set -euo pipefail
target=$1
res=()
assets=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        # Debian's aapt rejects AAPT2's <id name="x"/>.
        { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g'
        res+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ]; then
        assets+=(-A "$dir/assets")
    fi
    if [ -f "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/native"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
