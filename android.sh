#!/bin/sh
# Android build steps for Maven, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every AAR (all scopes) into target/aars/.
#  1. unzip each AAR's classes.jar (and libs/*.jar) into target/classes (on compile+test classpath)
#  2. aapt2 compile each AAR's res + src/main/res, aapt2 link them against framework-res.apk into
#     target/app.ap_ and R.java for the app and every library package; javac R into target/classes
#  3. write Robolectric's com/android/tools/test_config.properties into target/test-classes
#  4. build src/main/cpp/*.c into target/native/libnative-lib.so (JNI headers from $1 = java.home),
#     with the build settings (APIKEY, APIKEY2, GPTAPI, IMAGESIZE, BASEMODEL, HMACKEY from pom.xml)
#     Base64 encoded
set -eu
JDK=$1
FW=/usr/share/android-framework-res/framework-res.apk
T=$(pwd)/target
rm -rf "$T/flat" "$T/r"
mkdir -p "$T/flat" "$T/r" "$T/classes" "$T/native" "$T/test-classes/com/android/tools"
pkgs=""
res=""
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aars/$n/
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    aapt2 compile --dir "$d"res -o "$T/flat/$n.zip"
    res="$res -R $T/flat/$n.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)"
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
# shellcheck disable=SC2086
aapt2 link -o "$T/app.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$T/r" --extra-packages "${pkgs#:}" $res -R "$T/flat/app.zip"
"$JDK/bin/javac" -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
PROPS
b64() { printf '"%s"' "$(printf %s "$1" | base64 -w0)"; }
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$T/native/libnative-lib.so" \
  -DAPIKEY_B64="$(b64 "$APIKEY")" -DAPIKEY2_B64="$(b64 "$APIKEY2")" -DGPTAPI_B64="$(b64 "$GPTAPI")" \
  -DIMAGESIZE_B64="$(b64 "$IMAGESIZE")" -DBASEMODEL_B64="$(b64 "$BASEMODEL")" \
  -DHMACKEY_B64="$(b64 "$HMACKEY")" src/main/cpp/*.c
