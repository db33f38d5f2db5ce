#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path and runs aapt once: R for com.cydaro and for
# every library package, and the compiled resources (target/app.ap_) that Robolectric loads; then
# once more for the well-check build (target/wellcheck.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/framework/res
res=() packages=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  if [ "$aar" -nt "$d" ]; then
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    # Debian's aapt knows ids declared as <item type="id">, not the newer <id> tag
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  fi

  if [ -f "$d/classes.jar" ]; then
    case "$d" in *monitor*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
    unzip -qo "$d/classes.jar" -d "$dest"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -d "$d/res" ] && packages+=("$pkg")
done
# aapt reads the resource table of API 31 (android:lStar), not that of android-all 15
fw=$T/framework/framework-res.zip
if [ ! -f $fw ]; then
  (cd $T/framework/res && unzip -qo ../android-all-12.jar AndroidManifest.xml resources.arsc && jar cfM ../framework-res.zip AndroidManifest.xml resources.arsc)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $fw -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
# The well-check build, target/wellcheck.ap_: the same resources (so the same R), packaged as com.app.wellcheck,
# with SplashWellCheckActivity as its launcher (the two splash screens trade their declarations)
mkdir -p $T/wellcheck
sed -e 's/\.SplashActivity"/.SplashWellCheckActivity"/;t' -e 's/\.SplashWellCheckActivity"/.SplashActivity"/' \
  src/main/AndroidManifest.xml > $T/wellcheck/AndroidManifest.xml
aapt package -f --auto-add-overlay --rename-manifest-package com.app.wellcheck -M $T/wellcheck/AndroidManifest.xml -S src/main/res \
  "${res[@]}" "${assets[@]}" -I $fw -F $T/wellcheck.ap_
