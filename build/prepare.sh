#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class paths, resources and assets for
# aapt), then runs Debian's aapt v1 to make R for the app and every library and the resource APK.
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets"
res_args=(); packages=()
for kind in main test; do
  [ -d "$T/aar-$kind" ] || continue
  dest="$T/classes"; [ "$kind" = test ] && dest="$T/test-classes"
  for aar in "$T/aar-$kind"/*.aar; do
    name=$(basename "$aar" .aar); d="$T/aar/$name"
    # A test AAR whose library the app already has (in any version) stays out of the test classes.
    [ "$kind" = test ] && ls "$T/aar-main/${name%-*}"-[0-9]*.aar >/dev/null 2>&1 && continue
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    [ "$kind" = main ] || continue
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # Rewrites of AAPT2-only syntax that aapt v1 rejects.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' {} +
      find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \) \
        -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" --custom-package com.draveria.mobile \
  -S "$B/src/main/res" "${res_args[@]}" --extra-packages "$extra" -A "$T/assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
