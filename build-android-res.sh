#!/usr/bin/env bash
# Android resource/AAR step for the plain-Maven build (run by exec-maven-plugin in generate-sources).
#  1. puts every AAR's classes.jar (+ libs/*.jar) on the class path by unzipping it into
#     target/classes (compile/runtime AARs) or target/test-classes (test-scope AARs);
#  2. compiles app res + all AAR res with Debian's aapt into one resource apk and generates R.java
#     for the app package, our own extra packages and every AAR package;
#  3. drops the nested `drawable` class from utillib's and weiqisgflib's R (hand-written R$drawable wins);
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
shopt -s nullglob

BASE=$(cd "${1:-.}" && pwd)
cd "$BASE"
T=$BASE/target
AARS=$T/aars                       # <scope>/*.aar, filled by maven-dependency-plugin:copy-dependencies
EXPLODED=$T/aars-exploded
GEN=$T/generated-sources/aapt
OUT=$T/android
CFG=$T/generated-test-resources/com/android/tools
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
OWN_EXTRA_PACKAGES=(com.draromex.utillib com.draromex.showlib com.draromex.weiqisgflib)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# unzip if installed (fast), else the JDK's jar tool (always there when Maven can compile)
extract() { # zip dest
  if command -v "${UNZIP:-unzip}" >/dev/null; then "${UNZIP:-unzip}" -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

rm -rf "$GEN" "$OUT" "$CFG" "$EXPLODED"
mkdir -p "$GEN" "$OUT" "$CFG" "$T/classes" "$T/test-classes"

# aapt -S order: first wins, so app res overrides library res. Libraries come in scope/name order,
# not dependency order; fine here (no two of these AARs define the same resource differently).
res_dirs=("$BASE/src/main/res")
pkgs=("${OWN_EXTRA_PACKAGES[@]}")
# useSubDirectoryPerScope: $AARS/<scope>/<artifactId>-<version>.aar
for scope_dir in "$AARS"/*/; do
  scope=$(basename "$scope_dir")
  case "$scope" in test) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  for aar_file in "$scope_dir"*.aar; do
    aar=$EXPLODED/$scope/$(basename "$aar_file" .aar)
    mkdir -p "$aar"
    extract "$aar_file" "$aar"
    for j in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$dest"; fi
    done
    [ "$scope" = test ] && continue          # test-only AARs (androidx.test:monitor...) need no R/res
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      # AAR res is written for aapt2; rewrite the two aapt2-only forms that aapt (v1) rejects:
      #   <id name="x"/>                    -> <item type="id" name="x"/>
      #   <attr format="f" name="android:x"> inside declare-styleable -> <attr name="android:x">
      #   (aapt1 reads a format on an android: attr as a redefinition: "has already been defined")
      find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
      res_dirs+=("$aar/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ -s "$aar/R.txt" ]; then pkgs+=("$pkg"); fi
  done
done

# aapt1 does not accept a forward reference (@id/x before the @+id/x that creates it, e.g. in
# material's time picker layouts): declare every @+id of all res dirs up front in an extra res dir.
IDS_RES=$OUT/ids-res
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_dirs[@]}" || true; } \
    | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS_RES/values/aapt1_forward_ids.xml"
res_dirs+=("$IDS_RES")
res_args=()
for d in "${res_dirs[@]}"; do res_args+=(-S "$d"); done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets_args=()
if [ -d "$BASE/src/main/assets" ]; then assets_args=(-A "$BASE/src/main/assets"); fi
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# utillib and weiqisgflib ship a hand-written top-level class R$drawable (binary name
# com.draromex.utillib.R$drawable), which javac reports as a duplicate of the generated nested
# R.drawable: drop that nested class from those packages' generated R only.
strip_r_class() { # R.java nested-class-name
  awk -v c="$2" '
    $0 ~ "^    public static final class " c " \\{" { skip = 1; next }
    skip && /^    \}/ { skip = 0; next }
    !skip
  ' "$1" > "$1.tmp" && mv "$1.tmp" "$1"
}
strip_r_class "$GEN/com/draromex/utillib/R.java" drawable
strip_r_class "$GEN/com/draromex/weiqisgflib/R.java" drawable

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.draromex.weiqi
PROPS
echo "android res: $(find "$GEN" -name R.java | wc -l) R.java files, $OUT/resources.ap_ ($(stat -c %s "$OUT/resources.ap_") bytes)"
