#!/bin/bash
# Compile app + AAR resources with Debian's aapt (v1) against framework-res.apk (API 29).
# usage: aapt-res.sh <app module dir> <unpacked aar dir> <build dir>
set -euo pipefail
APP=$1; AARS=$2; OUT=$3
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
RES=$OUT/aar-res; GEN=$OUT/generated-sources/r
rm -rf "$RES" "$GEN"; mkdir -p "$RES" "$GEN"
# the app's own res/ is copied and sanitized too; aapt v1 knows no res/navigation folder: its graphs
# go to res/xml and R.navigation is added to the app's R.java afterwards (same ids as R.xml)
rm -rf "$OUT/app-res"; cp -r "$APP/src/main/res" "$OUT/app-res"
python3 "$(dirname "$0")/sanitize_res.py" "$OUT/app-res"
python3 "$(dirname "$0")/pins.py" "$APP/src/main/java" "$OUT/app-res"
NAV=()
if [ -d "$OUT/app-res/navigation" ]; then
  mkdir -p "$OUT/app-res/xml"
  for f in "$OUT/app-res/navigation"/*.xml; do
    [ -e "$OUT/app-res/xml/$(basename "$f")" ] && { echo "res/xml/$(basename "$f") clashes with res/navigation" >&2; exit 1; }
    NAV+=("$(basename "$f" .xml)"); mv "$f" "$OUT/app-res/xml/"
  done
  rmdir "$OUT/app-res/navigation"
  # references to graphs (<include app:graph="@navigation/x"/>) follow them to xml
  grep -rl "@navigation/" "$OUT/app-res" | xargs -r sed -i "s#@navigation/#@xml/#g"
fi
S_ARGS=(-S "$OUT/app-res")
LIBS=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  if [ -s "$d/R.txt" ]; then
    LIBS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$RES/$name"
  # framework-res is API 29: drop resource folders qualified for API 30 and up
  find "$RES/$name" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  python3 "$(dirname "$0")/sanitize_res.py" "$RES/$name"
  S_ARGS+=(-S "$RES/$name")
done
# android:lStar (API 31) is named by androidx.core's res: a tiny include package "android" (-x = id 0x01)
# that defines it at its real id lets aapt v1 link against framework-res.apk (API 29)
aapt package -f -x -M "$(dirname "$0")/android-attrs/AndroidManifest.xml" -S "$(dirname "$0")/android-attrs/res" \
  -I "$FW" -F "$OUT/android-attrs.apk" > "$OUT/aapt-attrs.log" 2>&1 || { cat "$OUT/aapt-attrs.log"; exit 1; }
set -x
aapt package -f -m --auto-add-overlay \
  -M "$APP/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FW" -I "$OUT/android-attrs.apk" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" ${AAPT_EXTRA_ARGS:-} > "$OUT/aapt.log" 2>&1 && rc=0 || rc=$?
{ set +x; } 2>/dev/null
# aapt warns for each use of the extra attr ("entry index ... is beyond type entryCount"): harmless
grep -v -e "is beyond type entryCount" -e "entry count inconsistent" "$OUT/aapt.log" || true
[ $rc = 0 ] || exit $rc
PKG_DIR=$GEN/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/src/main/AndroidManifest.xml" | head -1 | tr . /)
python3 "$(dirname "$0")/gen_r.py" --navigation "$OUT/R.txt" "$PKG_DIR/R.java" "${NAV[@]}"
# R classes of the library packages (their own symbols only), from the app's R.txt
python3 "$(dirname "$0")/gen_r.py" "$OUT/R.txt" "$GEN" "${LIBS[@]}" "nl.quavinia.api_app=$OUT/R.txt"
