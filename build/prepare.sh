#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): AAR classes into one jar, jetifier on the
# android.support jars, aapt (R for every package, compiled resources for Robolectric),
# BuildConfig, the tree of sources brought in, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.lorrilio.lifes.talvolix
LIB_PKGS="com.talvolix.baselib com.talvolix.commonlib com.talvolix.network com.talvolix.testmodule com.talvolix.testmodule2"
mkdir -p $T/libs $T/jetified

# 1. unpack the AARs; jetify (once)
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*.jar' -d "$d" 2>/dev/null || true
  # Debian's aapt reads neither <id name=".."/> nor a format on an android: attr
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} + 2>/dev/null || true
done
for f in $T/jetify-in/*; do
  name=$(basename "$f"); out=$T/jetified/${name%.*}.jar; d=$T/aars/${name%.*}
  # an AAR's res and manifest join the others; its classes are jetified
  [[ "$f" == *.aar && ! -d "$d" ]] && { mkdir -p "$d"; unzip -qo "$f" 'res/*' 'AndroidManifest.xml' -d "$d" || true; }
  [ -s "$out" ] && continue
  in="$f"; [[ "$f" == *.aar ]] && { unzip -qo "$f" 'classes.jar' -d "$d"; in=$d/classes.jar; }
  java -cp "$T/jetifier/*" build/Jetify.java "$in" "$out"
  [[ "$f" == *.aar ]] && rm -f "$T/aars/$(basename "$f" .aar)/classes.jar"
done

# 2. one jar of every AAR's classes (and its libs/), plus the jetified jars
stamp=$T/libs/aars.stamp
inputs=$(ls $T/aars/*/classes.jar $T/aars/*/libs/*.jar $T/jetified/*.jar 2>/dev/null | sort || true)
if [ ! -s $T/libs/aars.jar ] || [ "$(cat $stamp 2>/dev/null)" != "$(stat -c '%n %Y' $inputs)" ]; then
  rm -rf $T/libs/merge && mkdir -p $T/libs/merge
  for j in $inputs; do (cd $T/libs/merge && unzip -qo "../../../$j" -x 'META-INF/*' ); done
  rm -f $T/libs/aars.jar && (cd $T/libs/merge && jar cf ../aars.jar .)
  rm -rf $T/libs/merge; stat -c '%n %Y' $inputs > $stamp
fi

# 3. aapt: R for the app, its library modules and every AAR package; compiled resources
ls -d $T/aars/*/res 2>/dev/null | sort > $T/aar-res-dirs.txt
extra=$(echo $LIB_PKGS | tr ' ' ':')
for m in $T/aars/*/AndroidManifest.xml; do
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2); [ -n "$p" ] && extra="$extra:$p"
done
if [ -f src/main/AndroidManifest.xml ]; then
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  res_args=(-S src/main/res); while read -r d; do res_args+=(-S "$d"); done < $T/aar-res-dirs.txt
  aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FRAMEWORK \
    --extra-packages "$extra" -F $T/resources.ap_ >$T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
fi
mkdir -p $T/generated-sources/r/com/lorrilio/lifes/talvolix
cat > $T/generated-sources/r/com/lorrilio/lifes/talvolix/BuildConfig.java <<JAVA
package com.lorrilio.lifes.talvolix;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.lorrilio.lifes.talvolix";
  // 0 develop (the stand-in server answers it here), 1 mid, 2 product
  public static final int ENVIRONMENT = 0;
  public static final int LOG_TYPE = 1;
}
JAVA

# 4. the sources brought in: every file of src/main/java not listed in build/not-brought-in.txt
rm -rf $T/src-in && mkdir -p $T/src-in
grep -v '^\s*#' build/not-brought-in.txt | sed '/^\s*$/d' > $T/not-in.txt || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') \
  | grep -v -F -x -f $T/not-in.txt | grep -v -E -f <(sed 's|/$||; s|[.]|\\.|g; s|^|^|; s|$|(/\|$)|' $T/not-in.txt) \
  > $T/src-in.txt || true
while read -r f; do mkdir -p "$T/src-in/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-in/$f"; done < $T/src-in.txt

# 5. Robolectric reads the compiled resources and the manifest from here
mkdir -p $T/test-config/com/android/tools
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "prepare: $(wc -l < $T/src-in.txt) source files brought in"
