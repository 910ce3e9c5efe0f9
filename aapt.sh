#!/bin/bash
# Run by Maven in generate-sources, after maven-dependency-plugin copied every AAR
# into target/aar/<scope>/. Puts each AAR's classes.jar on the class path
# (test scope -> target/test-classes, others -> target/classes), then runs aapt:
# R.java for the app and for every AAR package -> target/generated-sources/r,
# resources.arsc + binary manifest + assets -> target/resources.ap_ (read by Robolectric).
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] && command -v unzip >/dev/null ||
  { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
T=target
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ "$scope" = test ]; then cls=$T/test-classes; else cls=$T/classes; fi
  mkdir -p "$cls"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$cls"; fi
  done
  [ "$scope" = test ] && continue
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -I $FW -M src/main/AndroidManifest.xml "${res[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
