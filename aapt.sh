#!/bin/bash
# Android resources for the plain-Maven build, run by exec-maven-plugin in generate-sources from the
# project dir, after maven-dependency-plugin copied every AAR dependency (transitive, all scopes)
# to target/aar/. Needs Debian's aapt + android-framework-res (Android 10) and unzip.
#  - each AAR's classes.jar (and libs/*.jar) is unzipped into target/classes (compile + test classpath);
#  - each AAR's res/ joins the aapt run as an overlay after src/main/res;
#  - aapt writes target/resources.ap_ and the app's R.java; every AAR package that has resources
#    (non-empty R.txt) gets an R whose inner classes extend the app's (same ids, tiny source);
#  - Robolectric's com/android/tools/test_config.properties goes onto the test classpath.
set -euo pipefail
T=target
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that Android 10's aapt rejects: <id name=x/>, a format on an android: attr
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
# aapt rejects a forward @id/x reference in a layout (material, and ConstraintLayout layouts, do it):
# declare every id up front
mkdir -p "$T/ids/values" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
{ echo '<resources>'
  grep -rshoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$T"/aar/*/res | sed -E 's#@\+?id/(.*)#<item type="id" name="\1"/>#' | sort -u || true
  echo '</resources>'; } > "$T/ids/values/ids.xml"

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S "$T/ids" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"

R="$T/generated-sources/r/${APP//.//}/R.java"
# the project's own code also reads the same resources through these R packages
pkgs+=(com.miribex.instafilter com.miribex.permissionsdispatcher org.cyvirix.lib org.cyvirix.lib.sysphotoselector
  org.cyvirix.lib.sysoperation org.cyvirix.instasticker org.cyvirix.instatextview androidx.media)
sed -i 's/public static final class /public static class /' "$R"
for p in "${pkgs[@]}"; do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  { echo "package $p; public final class R {"
    sed -n "s/.*public static class \([a-z]*\) .*/  public static final class \1 extends $APP.R.\1 {}/p" "$R"
    echo '}'; } > "$T/generated-sources/r/${p//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
PROPS
