#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR dependencies that Maven listed into target/aars-*.txt,
# puts their classes on the classpath, and runs Debian's aapt v1 over the app's and the libraries'
# resources. It writes R.java for the app and each library package, the resource APK that Robolectric
# loads (with the assets), and Robolectric's test_config.properties.
# Usage: aapt.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
gen=$target/generated-sources/r
config=$target/test-config/com/android/tools
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$config" "$target/classes" "$target/test-classes"

IFS=: read -ra main_aars < "$target/aars-main.txt" || true
IFS=: read -ra test_aars < "$target/aars-test.txt" || true

# Unpacks one AAR and its classes (and libs/*.jar) into the given classes folder.
unpack() {
    local aar=$1 classes=$2 dir
    dir=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    return 0
}

res_args=()
packages=()
for aar in "${main_aars[@]}"; do
    unpack "$aar" "$target/classes"
    dir=$aars/$(basename "$aar" .aar)
    [ -d "$dir/res" ] || continue
    # aapt v1 does not read some aapt2-only syntax; these rewrites keep the meaning.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

# AARs that only the tests need (Robolectric's androidx.test:monitor and its kin).
for aar in "${test_aars[@]}"; do
    case " ${main_aars[*]} " in
        *" $aar "*) ;;
        *) unpack "$aar" "$target/test-classes" ;;
    esac
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dratero.sqebook418sq
EOF
