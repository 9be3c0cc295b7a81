#!/usr/bin/env bash
# Compiles Android resources with aapt (v1, Debian) for the library + every AndroidX AAR:
#  - R.java for the library package and for every AAR package (--extra-packages)
#  - a resources apk (resources.arsc + manifest) for Robolectric's binary-resources mode
#  - target/test-classes/com/android/tools/test_config.properties telling Robolectric where they are
# Usage: tools/android-res.sh <target dir>   (run by maven-antrun-plugin in generate-sources)
set -euo pipefail
T="$(cd "$1" && pwd)"
B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "aapt / $FW missing: run .ci/run once (it apt-get installs aapt android-framework-res unzip)" >&2; exit 1; }
MANIFEST="$B/src/main/AndroidManifest.xml"
OUT="$T/android-res"
STAMP="$OUT/stamp"
# skip when nothing changed
if [ -f "$STAMP" ] && [ -z "$(find "$B/src/main/res" "$MANIFEST" "$T/aars" -newer "$STAMP" -print -quit 2>/dev/null)" ] \
   && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] && [ -d "$T/classes/androidx" ]; then exit 0; fi
rm -rf "$OUT" "$T/generated-sources/r" "$T/generated-test-sources/r"
mkdir -p "$OUT/libs" "$OUT/assets" "$T/generated-sources/r" "$T/generated-test-sources/r" "$T/test-classes/com/android/tools"

# unpack each AAR (zip); put its classes (classes.jar + libs/*.jar) into target/classes (main scope:
# on kotlinc's compile class path and surefire's) or target/test-classes (test scope).
# unzip is ~5x faster than the JDK's jar tool (one JVM per archive); jar is the fallback.
x() { if command -v unzip >/dev/null; then unzip -q -o "$1"; else jar xf "$1"; fi; }
unpack() { # <aar dir: main|test> <classes dest>
  local kind=$1 dest=$2 f d
  mkdir -p "$dest"
  for f in "$T/aars/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$OUT/unpacked/$kind/$(basename "$f" .aar)"
    mkdir -p "$d" && (cd "$d" && x "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$dest" && x "$j" && rm -f META-INF/MANIFEST.MF); fi
    done
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

RES_ARGS=(-S "$B/src/main/res")
PKGS=(); TEST_PKGS=()
for aar in "$OUT"/unpacked/main/* "$OUT"/unpacked/test/*; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); case "$aar" in */unpacked/test/*) TEST_PKGS+=("$pkg");; esac; fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    dst="$OUT/libs/$(basename "$aar")"
    cp -r "$aar/res" "$dst"
    # API-29 framework-res has no android:lStar (API 31): drop the styleable entry / attribute uses
    { grep -rlZ 'android:lStar' "$dst" || true; } | xargs -0r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g'
    # aapt v1 does not know the <id name="x"/> shorthand
    { grep -rlZ '<id name=' "$dst" || true; } | xargs -0r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
    RES_ARGS+=(-S "$dst")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'br.com.solbetix.payment.checkout' | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"

# R classes of test-only AARs (androidx.test, compose ui-test) go to the test sources
for pkg in "${TEST_PKGS[@]}"; do
  rel="${pkg//.//}/R.java"
  if [ -f "$T/generated-sources/r/$rel" ]; then
    mkdir -p "$T/generated-test-sources/r/${pkg//.//}" && mv "$T/generated-sources/r/$rel" "$T/generated-test-sources/r/$rel"
  fi
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=br.com.solbetix.payment.checkout
PROPS
touch "$STAMP"
