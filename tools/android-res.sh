#!/bin/sh
# Android resource + AAR step, run by Maven (exec-maven-plugin, phase generate-sources).
#   1. unzips each AAR copied by maven-dependency-plugin into target/aar/<name>/
#   2. puts its classes.jar (and libs/*.jar) contents on the class path: main AARs into
#      target/classes, test-only AARs into target/test-classes
#   3. makes aapt v1 (Debian) accept aapt2-era library resources
#   4. runs aapt: merged resource table target/resources.ap_ (for Robolectric) and
#      R.java for the app package and every library package that has resources
# Usage: android-res.sh <build dir> <app res dir> <AndroidManifest.xml> <framework-res.apk> [assets dir]
set -eu
B=$1 RES=$2 MANIFEST=$3 FRAMEWORK=$4 ASSETS=${5:-}

rm -rf "$B/aar" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/generated-sources/r" "$B/classes" "$B/test-classes"

for scope in main test; do
  [ -d "$B/aars/$scope" ] || continue
  out="$B/classes"; [ $scope = test ] && out="$B/test-classes"
  for f in "$B"/aars/$scope/*.aar; do
    [ -e "$f" ] || continue
    d="$B/aar/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # an empty classes.jar (22 bytes, e.g. webrtc's, whose classes are in libs/) is skipped
      if [ -f "$j" ] && [ "$(wc -c < "$j")" -gt 22 ]; then unzip -q -o "$j" -d "$out"; fi
    done
  done
done
rm -f "$B/classes/META-INF/MANIFEST.MF" "$B/test-classes/META-INF/MANIFEST.MF"

# aapt v1 (Debian) vs resources written for aapt2 and newer frameworks:
#  - aapt2's <id name="x"/> shorthand -> <item name="x" type="id"/>
#  - android: attributes that the Debian framework-res.apk (API 29) lacks, e.g. android:lStar
#    (API 31) in androidx.core's ColorStateListItem, are dropped: <attr>/<item> lines naming
#    them in values*.xml and XML attributes using them elsewhere.
aapt dump resources "$FRAMEWORK" \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$B/aar/fw-attrs.txt"
grep -rhoE -e 'name="android:[A-Za-z0-9_]+"' -e '[[:space:]]android:[A-Za-z0-9_]+=' "$B"/aar/*/res 2>/dev/null \
  | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u > "$B/aar/used-attrs.txt"
FIX="$B/aar/fix-res.sed"
printf '%s\n' 's#<id[[:space:]]+name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' > "$FIX"
for a in $(comm -23 "$B/aar/used-attrs.txt" "$B/aar/fw-attrs.txt"); do
  echo "android-res: dropping android:$a (not in $(basename "$FRAMEWORK"))"
  printf '%s\n' "/name=\"android:$a\"/d" "s#[[:space:]]android:$a=\"[^\"]*\"##g" >> "$FIX"
done
find "$B"/aar/*/res -name '*.xml' -exec sed -i -E -f "$FIX" {} +

S=""
for r in "$B"/aar/*/res; do [ -d "$r" ] && S="$S -S $r"; done
# R classes for each library package that declares resources (non-empty R.txt)
PKGS=$(for d in "$B"/aar/*/; do
         [ -s "$d/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1
       done | sort -u | paste -sd: -)

A=""
if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then A="-A $ASSETS"; fi

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$RES" $S $A \
  -I "$FRAMEWORK" \
  --extra-packages "$PKGS" \
  -J "$B/generated-sources/r" \
  -F "$B/resources.ap_"
# The app's R (src/main/java/<package>/R.java) is hand-kept and its ids are pinned by public.xml,
# so aapt's copy of it is dropped.
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
rm -f "$B/generated-sources/r/$(echo "$APP" | tr . /)/R.java"
