#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, resources kept),
# generates R with Debian's aapt2 for the app's packages and each AAR package, and writes the
# config through which Robolectric finds the manifest and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=(-S src/main/res)
packages=(com.allalin.pageslibrary com.allalin.pdflibrary)
for aar in "$T"/aar/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes"
        # Kotlin finds top-level functions (asLiveData ...) through the module files
        unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 rejects <id name="x"/> in values files
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# aapt2, since aapt 1 puts attributes at type 1 and so cannot keep the attribute ids that public.xml fixes.
# The app's resources are linked last as an overlay, so they win over the AARs'.
mkdir -p "$T/res-compiled"
rm -f "$T"/res-compiled/*.zip
inputs=()
for i in "${!res_args[@]}"; do
    [ "${res_args[$i]}" = -S ] && continue
    out="$T/res-compiled/$i.zip"
    aapt2 compile --dir "${res_args[$i]}" -o "$out"
    inputs+=("$out")
done
aapt2 link -o "$T/articlelibrary.ap_" --manifest src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --java "$T/generated-sources/r" --extra-packages "$extra" \
    "${inputs[@]:1}" -R "${inputs[0]}"
top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/articlelibrary.ap_
android_custom_package=com.allalin.articlelibrary
PROPS
