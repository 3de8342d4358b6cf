#!/usr/bin/env bash
# Build step of pom.xml: puts the AARs' classes on the class path and makes R with Debian's aapt2.
#   android-build.sh TARGET FRAMEWORK_RES main|test CLASSES_DIR
set -euo pipefail
target=$1; framework=$2; kind=$3; classes=$4
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$target/aar-jars/$kind"

for aar in "$target/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    jar="$target/aar-jars/$kind/$(basename "$aar" .aar).jar"
    if [ ! -s "$jar" ] || [ "$aar" -nt "$jar" ]; then
        unzip -p "$aar" classes.jar > "$jar" 2>/dev/null || true
        if [ -s "$jar" ]; then
            unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? = 11 ]   # 11: only META-INF inside
        fi
    fi
done

if [ "$kind" = test ]; then
    mkdir -p "$classes/com/android/tools"
    cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app-res.apk
android_custom_package=com.dorvoria.live
PROPS
    exit 0
fi

# Resources: each AAR's res/ compiled once, then linked with the app's own as overlays.
compiled="$target/res-compiled"; mkdir -p "$compiled"
overlays=(); packages=()
for aar in "$target/aars/main"/*.aar; do
    name=$(basename "$aar" .aar)
    pkg=$(unzip -p "$aar" AndroidManifest.xml | tr '\n' ' ' | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && packages+=("$pkg")
    if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
        if [ ! -s "$compiled/$name.zip" ] || [ "$aar" -nt "$compiled/$name.zip" ]; then
            rm -rf "$compiled/$name"; mkdir -p "$compiled/$name"
            unzip -qo "$aar" 'res/*' -d "$compiled/$name"
            aapt2 compile --dir "$compiled/$name/res" -o "$compiled/$name.zip"
        fi
        overlays+=(-R "$compiled/$name.zip")
    fi
done
rm -f "$compiled/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$compiled/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.dorvoria.live$' | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -o "$target/app-res.apk" -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
    --auto-add-overlay "${overlays[@]}" -R "$compiled/app.zip" \
    --java "$target/generated-sources/r" --extra-packages "$extra"
