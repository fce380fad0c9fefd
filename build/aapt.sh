#!/bin/bash
# Compiles src/main/res with Debian's aapt2 (package aapt), links it with the manifest against Debian's
# framework-res.apk (package android-framework-res) into target/resources.ap_, and writes the R classes,
# one per package that the code imports R from, into the sources that are compiled.
# res/values/public.xml fixes every id, so R's values equal those of the first commit's id classes.
set -e
base="$1"; target="$2"; out="$3"
packages=app:app.fleet:app.logbook.ui:app.market.resources:app.resources:app.ui:app.ui.components
packages=$packages:com.google.android.material:com.melbevan.weldevex.lib:com.melbevan.weldevex.lib.ui.compose:res:resources
rm -rf "$target/res-compiled" && mkdir -p "$target/res-compiled" "$out"
aapt2 compile --dir "$base/src/main/res" -o "$target/res-compiled/res.zip"
aapt2 link -o "$target/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" "$target/res-compiled/res.zip" \
  --java "$out" --extra-packages "$packages"
