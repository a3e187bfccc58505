#!/bin/sh
# Does the Android build's part, then tests.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
S="-S $C/res" P=
mkdir -p target/gen target/aar
for a in target/lib/*.aar; do
  d=target/aar/${a##*/}; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# Debian's aapt refuses <id name=.../>
find target/aar -name values.xml -exec sed -i 's/<id name=/<item type="id" name=/' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets -A $C/assets \
  -I target/lib/android-all-*.jar -F target/app.apk -J target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/classes:target/lib/*" $(find $C/java target/gen -name '*.java')
mvn -q test
