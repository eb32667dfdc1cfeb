#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files (the tests' own in test/), puts their
# classes on the class paths and links src/main/res with their resources: R.java for the app and
# for each AAR's package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
mkdir -p "$out" target/aars target/classes target/test-classes
res=() pkgs=()
for f in target/aar-files/*.aar target/aar-files/test/*.aar; do
  aar=target/aars/$(basename "$f" .aar)
  rm -rf "$aar" && unzip -qo "$f" -d "$aar"
  classes=target/classes; [[ $f == */test/* ]] && classes=target/test-classes
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d "$classes"; done
  [ -d "$aar/res" ] || continue
  # aapt1 does not know the short form <id name="x"/>
  { grep -rl '<id name=' "$aar/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  res+=(-S "$aar/res")
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is a source of the app, kept as it is
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F target/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
