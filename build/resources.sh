#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in $1/aars, puts their classes on the class path,
# makes their resources readable by Debian's aapt (aapt1) and compiles R and the resource package.
set -euo pipefail
out=$1
aars=$out/aar
if [ ! -f "$aars/.done" ]; then
  rm -rf "$aars"; mkdir -p "$aars" "$out/classes"
  for f in "$out"/aars/*.aar; do
    d=$aars/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out/classes"
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
  done
  touch "$aars/.done"
fi
res=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # The first commit holds the R classes of these two, with their own ids.
  case "$p" in androidx.recyclerview|androidx.cardview|"") ;; *) pkgs+=("$p") ;; esac
done
mkdir -p "$out/generated-sources/r" "$out/assets" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/res.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf '%s\n' "android_resource_apk=$out/res.ap_" "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_merged_assets=$out/assets" "android_custom_package=org.privetix.wallet" \
  > "$out/test-classes/com/android/tools/test_config.properties"
