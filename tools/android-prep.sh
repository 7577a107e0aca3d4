#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) with the project dir as $1.
# Unpacks the support library AARs (classes into target/classes, test-only ones into target/test-classes),
# and has Debian's aapt make R.java (app and library packages) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "${1:-.}"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-prep: need Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

X=$T/aar-unpacked GEN=$T/generated-sources/aapt
# Up to date when nothing that feeds aapt or the unpacking is newer than the apk.
if [ -f $T/resources.ap_ ] && [ -d $GEN ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml \
      pom.xml "$0" $T/aars -newer $T/resources.ap_ -print -quit)" ]; then
  exit 0
fi
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" $T/classes $T/test-classes
res=() pkgs=()
for kind in main all; do
  dest=$T/classes; [ $kind = all ] && dest=$T/test-classes
  for a in $T/aars/$kind/*.aar; do
    [ -f "$a" ] || continue
    [ $kind = all ] && [ -f "$T/aars/main/$(basename "$a")" ] && continue
    d=$X/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# First -S wins: the app's res, then the libraries' (as overlays).
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$extra" -F $T/resources.ap_
