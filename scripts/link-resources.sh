#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aar, puts their classes in target/classes, links the app's resources with the
# libraries' through Debian's aapt into target/resources.ap_ and generates the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target; gen=$out/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$out/classes"
res=(-S src/main/res); packages=()
for aar in "$out"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$out/classes"
  done
  [ -d "$dir/res" ] || continue
  # Two forms that aapt1 rejects: <id name="x"/>, and format= on an android: attr in a styleable.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done
rm -rf "$out/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_"
# The app's R and cardview's R are checked in with their ids, which public.xml pins.
rm -f "$gen/com/telsator/erkekoyunlari/R.java" "$gen/androidx/cardview/R.java"
