#!/usr/bin/env bash
# Run by Maven (phase generate-sources) after maven-dependency-plugin copied every AAR to target/aar/.
# 1. unzips each AAR, puts its classes.jar (and libs/*.jar) classes into target/classes,
# 2. links app + library res/ with Debian's aapt into target/resources.ap_ and R.java
#    (app package + every library package, via --extra-packages),
# 3. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt or $fw missing: run 'apt-get install aapt android-framework-res unzip' (see .ci/run)" >&2; exit 1
fi
gen=$out/generated-sources/aapt
rm -rf "$out/aar-x" "$gen"; mkdir -p "$out/aar-x" "$gen" "$out/classes"
res=() pkgs=()
for aar in "$out"/aar/*.aar; do
  d=$out/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt is aapt1 and links against Android 10 (API 29): rewrite the aapt2-only bits of the AARs'
    # res: drop -v30+ folders; <id name=x/> -> <item type="id">; no format on android: attrs; % dimens as
    # fractions; android:lStar (API 31, androidx.core) -> app attr android_lStar (same R field name);
    # @id/ -> @+id/ in layouts etc. (aapt1 takes no forward id references).
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
rm -f "$out/classes/META-INF/MANIFEST.MF"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
