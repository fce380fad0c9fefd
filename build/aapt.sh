#!/bin/bash
# Compiles src/main/res with Debian's aapt2 (package aapt), links it with the manifest against Debian's
# framework-res.apk (package android-framework-res) into target/resources.ap_, and writes the R classes,
# one per package that the code imports R from, into the sources that are compiled.
# res/values/public.xml fixes every id, so R's values equal those of the first commit's id classes.
# The resources of the AAR dependencies are linked under the app's (as the app build merges them), and
# each AAR's package gets its R class, except where the tree holds that R class itself. Debian's
# framework is API 29: resources for API 30 and later are left out, the <macro> type is expanded, and
# core's android:lStar (API 31) becomes a local attr of the same R field name.
set -e
base="$1"; target="$2"; out="$3"
packages=app:app.fleet:app.logbook.ui:app.market.resources:app.resources:app.ui:app.ui.components
packages=$packages:com.google.android.material:com.melbevan.weldevex.lib:com.melbevan.weldevex.lib.ui.compose:res:resources
libres="$target/aar-res"; stamp="$libres/.compiled"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" -name '*.aar' -newer "$stamp")" ]; then
  rm -rf "$libres" && mkdir -p "$libres"
  for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -l "$aar" | grep -q ' res/' || continue
    mkdir -p "$libres/x/$name"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$libres/x/$name"
    find "$libres/x/$name/res" -type d -regex '.*-v3[0-9]\(-.*\)?$' -prune -exec rm -rf {} +
    [ -f "$libres/x/$name/res/values/values.xml" ] && python3 "$base/build/expand-macros.py" "$libres/x/$name/res"
    find "$libres/x/$name/res" -name '*.xml' -path '*/values/*' \
      -exec sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' {} +
    aapt2 compile --dir "$libres/x/$name/res" -o "$libres/$name.zip"
    grep -o 'package="[^"]*"' "$libres/x/$name/AndroidManifest.xml" | cut -d'"' -f2 >> "$libres/packages.txt"
  done
  touch "$stamp"
fi
for p in $(sort -u "$libres/packages.txt"); do
  [ -f "$base/src/main/java/$(echo "$p" | tr . /)/R.java" ] || packages=$packages:$p
done
rm -rf "$target/res-compiled" && mkdir -p "$target/res-compiled" "$out"
aapt2 compile --dir "$base/src/main/res" -o "$target/res-compiled/res.zip"
aapt2 link -o "$target/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" $(for z in "$libres"/*.zip; do echo -R "$z"; done) \
  -R "$target/res-compiled/res.zip" --auto-add-overlay --java "$out" --extra-packages "$packages"
