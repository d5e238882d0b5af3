#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (after dependency:copy-dependencies copied the AARs
# to target/aar-files/{main,test} in initialize).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
# 1. copies the classes of every unpacked AAR (classes.jar + libs/*.jar) into target/classes
#    (test-scope AARs such as androidx.test:monitor into target/test-classes);
# 2. runs Debian's aapt over src/main/res + every AAR's res/ to build target/resources.ap_ and
#    R.java for the app package, com.dravevel.guide and every AAR's package;
# 3. writes R2.java (Butterknife) as a renamed copy of the app R;
# 4. writes com/android/tools/test_config.properties so Robolectric loads the binary resources.
set -euo pipefail
BASE=$1; T=$2
APP_PKG=com.dravevel.common.pingshan
EXTRA_APP_PKGS="com.dravevel.guide com.dl7.player"
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aar; AARS_TEST=$T/aar-test; GEN=$T/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# 0. unzip each AAR into its own directory
for scope in main test; do
  out=$T/aar; [ $scope = test ] && out=$T/aar-test
  rm -rf "$out"; mkdir -p "$out"
  for a in "$T/aar-files/$scope"/*.aar; do
    [ -e "$a" ] || continue
    unzip -qo "$a" -d "$out/$(basename "$a" .aar)"
  done
done

# 1. AAR classes
unpack_jars() { # $1 = unpacked-aar root, $2 = destination class dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  find "$1" \( -name classes.jar -o -path '*/libs/*.jar' \) -type f | sort | while read -r j; do
    unzip -qo "$j" -d "$2"
  done
}
unpack_jars "$AARS" "$T/classes"
unpack_jars "$AARS_TEST" "$T/test-classes"

# 2. aapt: app res first (highest priority), then each AAR's res
RES_ARGS=(-S "$BASE/src/main/res")
while read -r d; do
  [ -n "$(ls -A "$d")" ] && RES_ARGS+=(-S "$d")
done < <(find "$AARS" -mindepth 1 -type d -name res -path '*/res' | sort)
PKGS=$( { printf "%s\n" $EXTRA_APP_PKGS; find "$AARS" -name AndroidManifest.xml -exec sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' {} + ; } \
        | grep -v "^$APP_PKG\$" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=$T/merged-assets; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$PKGS" -F "$T/resources.ap_"

# 3. R2 for Butterknife (@BindView(R2.id.x)); aapt's R fields are already 'static final int' constants
APP_DIR=$GEN/${APP_PKG//.//}
sed -e 's/\bclass R\b/class R2/' "$APP_DIR/R.java" > "$APP_DIR/R2.java"

# 4. Robolectric build-system config (binary resources); tmp dir used as java.io.tmpdir by surefire
mkdir -p "$T/tmp"
CFG=$T/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $APP_PKG:$PKGS"
