#!/usr/bin/env bash
# Stand-in for the Android Gradle plugin's resource/AAR handling, run by Maven at generate-sources.
#   $1 = project basedir, $2 = build dir (target/)
# 1. unpack every AAR that maven-dependency-plugin copied to $2/aar-files (main) and
#    $2/aar-test-files (test-only) into $2/aar/<repo path>/ and $2/aar-test/<repo path>/
# 2. extract each AAR's classes.jar and libs/*.jar into $2/classes (main: javac and surefire see them,
#    Maven never puts an .aar on a class path) or $2/aar-test-classes (test-only, see pom)
# 3. aapt (v1, Debian) compiles src/main/res + every AAR's res/ against framework-res.apk:
#      $2/generated-sources/r/**/R.java  for the app package, com.belrovio and every AAR package with a non-empty R.txt
#      $2/robolectric/resources.ap_      binary resources APK for Robolectric (see test_config.properties)
set -euo pipefail
BASEDIR=${1:?basedir}; BUILD=${2:?build dir}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare.sh: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prepare.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

explode() { # $1 = dir of copied .aar files, $2 = unpack root, $3 = classes dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | LC_ALL=C sort | while IFS= read -r aar; do
    rel=${aar#"$1"/}; dest="$2/${rel%.aar}"
    mkdir -p "$dest"; unzip -q -o "$aar" -d "$dest"
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      [ -f "$jar" ] || continue
      entries=$(unzip -Z1 "$jar")
      grep -qv '^META-INF/' <<<"$entries" || continue        # e.g. support-v4's classes.jar: manifest only
      if grep -q '^META-INF/' <<<"$entries"; then unzip -q -o "$jar" -x 'META-INF/*' -d "$3"
      else unzip -q -o "$jar" -d "$3"; fi
    done
  done
}
explode "$BUILD/aar-files" "$BUILD/aar" "$BUILD/classes"
explode "$BUILD/aar-test-files" "$BUILD/aar-test" "$BUILD/aar-test-classes"

GEN="$BUILD/generated-sources/r"; OUT="$BUILD/robolectric"
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
args=(package -f -m --auto-add-overlay
      -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK"
      -J "$GEN" -F "$OUT/resources.ap_")
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")
# First -S wins on conflicts: the app's res, then the libraries.
[ -d "$BASEDIR/src/main/res" ] && args+=(-S "$BASEDIR/src/main/res")
pkgs=(com.belrovio)   # the base library's files import com.belrovio.R
while IFS= read -r manifest; do
  dir=${manifest%/AndroidManifest.xml}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then pkgs+=("$pkg"); fi
done < <(find "$BUILD/aar" -name AndroidManifest.xml | LC_ALL=C sort)
args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
"$AAPT" "${args[@]}"
