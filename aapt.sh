#!/usr/bin/env bash
# Runs in generate-sources (after maven-dependency-plugin copied the AAR files):
#  1. puts every AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  2. compiles app + library resources with aapt 10 into target/resources.ap_ and writes
#     R.java for the app package (custom package) and every library package
#  3. writes Robolectric's build-system config com/android/tools/test_config.properties
set -euo pipefail
BASE="$1"; OUT="$2"
R_PACKAGE=com.paysapaymentapp   # the package HomeFragment imports R from
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
GEN="$OUT/generated-sources/aapt"
rm -rf "$GEN" "$OUT/aar-unpacked"; mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for pair in "aars:classes" "aars-test:test-classes"; do
  src="$OUT/${pair%%:*}"; dest="$OUT/${pair##*:}"
  for aar in "$src"/*.aar; do
    [ -f "$aar" ] || continue
    d="$OUT/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    if [ "$src" = "$OUT/aars" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 does not know the aapt2-only shorthand <id name="x"/> used by lifecycle/savedstate
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml 2>/dev/null || true
      res_args+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets") || asset_args=()

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --custom-package "$R_PACKAGE" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$OUT/resources.ap_"

# forget the copied AARs so a later version change cannot leave a stale one behind
rm -rf "$OUT/aars" "$OUT/aars-test"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$R_PACKAGE
PROPS
