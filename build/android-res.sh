#!/usr/bin/env bash
# Android resources and AAR classes for the Maven build (see pom.xml):
# copies the app's sources (less build/excluded-sources.txt) into APP_SRC, unzips the AARs,
# runs Debian's aapt to make R.java and resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. the app's sources, less the files still left out of the build
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
(cd "$APP_JAVA" && find . -type f | sed 's|^\./||' | grep -v -x -F -f <(grep -v '^#' "$EXCLUDED" | sed '/^$/d; s|^src/main/java/||') \
  | while read -r f; do mkdir -p "$APP_SRC/$(dirname "$f")"; cp -p "$f" "$APP_SRC/$f"; done)

# 2. the AARs: unzip, fix aapt-1 attr formats, put their classes on the class path
AARS="$TARGET/android/aars"; mkdir -p "$AARS" "$TARGET/classes" "$TARGET/test-classes"
unpack() { # aar-list classes-dir
  local list="$1" classes="$2" aar name dir
  (tr ':' '\n' < "$list"; echo) | sed '/^$/d' | while read -r aar; do
    name=$(basename "$aar" .aar); dir="$AARS/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} + 2>/dev/null || true
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
      touch "$dir"
    fi
    echo "$dir"
  done
}
MAIN_DIRS=$(unpack "$TARGET/android/aars-main.txt" "$TARGET/classes")
TEST_ONLY=$(comm -13 <(tr ':' '\n' < "$TARGET/android/aars-main.txt" | sort) <(tr ':' '\n' < "$TARGET/android/aars-test.txt" | sort) | paste -sd: -)
echo "$TEST_ONLY" > "$TARGET/android/aars-test-only.txt"
unpack "$TARGET/android/aars-test-only.txt" "$TARGET/test-classes" >/dev/null

# 3. aapt: the app's res first, then each AAR's res; R for the app and every library package
RES_ARGS=(-S "$APP_RES"); PACKAGES="$EXTRA_R_PACKAGES"
for dir in $MAIN_DIRS; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=(); [ -d "$(dirname "$APP_MANIFEST")/assets" ] && ASSETS=(-A "$(dirname "$APP_MANIFEST")/assets")
rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$APP_MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$TARGET/generated-sources/r" --extra-packages "$PACKAGES" -F "$TARGET/android/resources.ap_"

# 4. Robolectric reads the manifest and the resource table from here
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP_MANIFEST
android_resource_apk=$TARGET/android/resources.ap_
PROPS
