#!/bin/bash
# Puts the classes of every AAR dependency (classes.jar and libs/*.jar) into target/classes,
# where kotlinc and javac read them; Maven itself puts no AAR on a class path.
set -e
target="$1"
stamp="$target/aars/.unpacked"
[ -f "$stamp" ] && [ -z "$(find "$target/aars" -name '*.aar' -newer "$stamp")" ] && exit 0
mkdir -p "$target/classes" "$target/aar-jars"
# A class that stubs/ replaces (e.g. androidx.databinding.DataBinderMapper) is not unpacked over it.
own=()
for f in $(cd "$target/../stubs" 2>/dev/null && find androidx -name '*.java' 2>/dev/null); do own+=("${f%.java}.class"); done
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$target/aar-jars/$name"; mkdir -p "$target/aar-jars/$name"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$target/aar-jars/$name" 2>/dev/null || true
  for jar in "$target/aar-jars/$name"/classes.jar "$target/aar-jars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
      "${own[@]}" -d "$target/classes" >/dev/null
  done
done
touch "$stamp"
