#!/usr/bin/env bash
# Prepares the AAR dependencies of this Maven build for javac and Robolectric:
#  1. unpacks every AAR listed (in Maven classpath order) in $AAR_LIST / $TEST_AAR_LIST
#     into target/aars/<NNN>-<artifactId>-<version>/ ;
#  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (compile-scope AARs)
#     or target/test-classes (test-scope AARs, e.g. Robolectric's androidx.test:monitor);
#  3. runs aapt once over the app's res + every compile-scope AAR's res: R.java for the app
#     package and, via --extra-packages, for every library package (same ids everywhere),
#     and the compiled resources apk (resources.ap_) for Robolectric;
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Inputs are environment variables set in pom.xml (exec-maven-plugin).
set -euo pipefail

: "${AAR_LIST:?}" "${AARS_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${MANIFEST:?}" \
  "${RES_DIR:?}" "${FRAMEWORK_RES:?}" "${R_DIR:?}" "${RESOURCE_APK:?}" "${APP_PACKAGE:?}"
TEST_AAR_LIST="${TEST_AAR_LIST:-}"
ASSETS_DIR="${ASSETS_DIR:-}"
AAPT="${AAPT:-aapt}"
JAR="${JAR:-jar}"

# unzip_to ZIP DIR: Debian's unzip is ~10x faster than a JVM start per 'jar xf'; jar is the fallback
if command -v unzip >/dev/null; then
  unzip_to() { unzip -qo "$1" -d "$2"; }
else
  unzip_to() { (cd "$2" && "$JAR" xf "$1"); }
fi

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$AARS_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR/com/android/tools" "$R_DIR"

n=0
# unpack_aar AAR_FILE -> sets $dir to the unpacked folder. Folders are numbered, because
# artifactIds clash (android.arch.core:runtime and android.arch.lifecycle:runtime are both
# runtime-1.1.1.aar); a folder is reused only if it holds the same, unchanged .aar.
unpack_aar() {
  n=$((n + 1))
  dir="$AARS_DIR/$(printf '%03d' "$n")-$(basename "$1" .aar)"
  if [ ! -f "$dir/.unpacked" ] || [ "$1" -nt "$dir/.unpacked" ] || [ "$(cat "$dir/.unpacked")" != "$1" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip_to "$1" "$dir"
    printf '%s' "$1" > "$dir/.unpacked"
  fi
}
# extract_classes DIR DEST: classes.jar and libs/*.jar of an unpacked AAR into DEST
extract_classes() {
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip_to "$jar" "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
# read_list FILE -> array $list (dependency:build-classpath output, ':'-separated, no newline)
read_list() {
  list=()
  if [ -n "$1" ] && [ -s "$1" ]; then IFS=':' read -r -a list < "$1" || true; fi
}

res_args=(-S "$RES_DIR")   # app res first: aapt gives the first -S directory precedence
packages=()
read_list "$AAR_LIST"
for aar in ${list[@]+"${list[@]}"}; do
  unpack_aar "$aar"
  extract_classes "$dir" "$CLASSES_DIR"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*[[:space:]]package[[:space:]]*=[[:space:]]*"\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then packages+=("$pkg"); fi
done
main_count=$n

read_list "$TEST_AAR_LIST"
for aar in ${list[@]+"${list[@]}"}; do
  unpack_aar "$aar"
  extract_classes "$dir" "$TEST_CLASSES_DIR"
done

extra=()
if [ "${#packages[@]}" -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi
assets=()
if [ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ]; then assets=(-A "$ASSETS_DIR"); fi

echo "android-res: $main_count compile AARs ($((${#res_args[@]} / 2 - 1)) with res), $((n - main_count)) test AARs; aapt package"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  ${assets[@]+"${assets[@]}"} \
  ${extra[@]+"${extra[@]}"} \
  -J "$R_DIR" \
  -F "$RESOURCE_APK"

# the app keeps its own copy of the generated Manifest class (src/main/java/com/kd/projectrack/Manifest.java)
rm -f "$R_DIR/$(echo "$APP_PACKAGE" | tr . /)/Manifest.java"

cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RESOURCE_APK
android_custom_package=$APP_PACKAGE
PROPS
