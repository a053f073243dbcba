#!/bin/bash
# Runs in generate-sources: unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes on the class path (androidx.test ones on the test class path only) and
# compiles their res/ with the app's into target/resources.apk and the libraries' R classes,
# with Debian's aapt against its framework-res.apk (API 29).
set -e
t=target
rm -rf $t/aar-unpacked $t/generated-sources/r
mkdir -p $t/aar-unpacked $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar; do
  n=$(basename "$aar" .aar) d=$t/aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  [[ $n == androidx.test.* ]] && out=$t/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [[ $n == androidx.test.* ]] && continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [[ $pkg == androidx.cardview ]] || pkgs+=("$pkg")
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither resources newer than API 30 nor these newer XML forms.
  find "$d/res" -maxdepth 1 -type d -regex '.*-v3[1-9].*' -exec rm -rf {} +
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<dimen name="([^"]*)">([-0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.apk \
  -J $t/generated-sources/r --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
# The app's own R class is in the sources, with the ids that res/values/public.xml pins.
rm -f $t/generated-sources/r/com/welletro/smartmuster/R.java
