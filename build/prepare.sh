#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies copied to target/aars
# into target/aar-classes for the classpath, and makes R.java and the resource apk with aapt.
set -euo pipefail
base=$1
target=$base/target
out=$target/aar-classes
res=$target/aar-res
rm -rf "$out" "$res" "$target/generated-sources/r"
mkdir -p "$out" "$res" "$target/generated-sources/r"
resargs=()
pkgs=()
for aar in "$target"/aars/*.aar; do
  d=$res/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$d/res" ]; then
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# uCrop 2.2.0's layout names the support Toolbar; its classes are mapped to AndroidX in pom.xml.
sed -i 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' "$res"/ucrop-*/res/layout/*.xml
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resargs[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
