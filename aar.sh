#!/bin/bash
# Usage: aar.sh <target dir> <framework-res.apk>   (run by maven-antrun-plugin in generate-sources)
# 1. unpacks the AARs listed by maven-dependency-plugin in target/aar/{main,test}.txt; their
#    classes.jar (and libs/*.jar) go into target/classes or target/test-classes;
# 2. aapt2-compiles each AAR's res/ and src/main/res, links them against the framework into
#    target/aapt/resources.ap_ (for Robolectric) and writes R.java for the app package and
#    com.valvobex.wallpaper (all symbols) and for each AAR package (the symbols of its R.txt);
# 3. writes com/android/tools/test_config.properties, which Robolectric reads, into test-classes.
set -euo pipefail
T=$1 FW=$2 B=$(cd "$(dirname "$0")" && pwd)
A=$T/aapt R=$T/generated-sources/r
rm -rf "$A" "$R" "$T"/aar/*/; mkdir -p "$A/lib" "$R" "$T"/aar/{main,test} "$T/classes" "$T/test-classes"
x() { unzip -qo "$@" || [ $? -eq 1 ]; }   # exit 1 = warning only (e.g. an empty classes.jar)
overlays=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  i=0
  for f in $(tr ':' ' ' < "$T/aar/$scope.txt"); do
    d=$T/aar/$scope/$((i++))-$(basename "$f" .aar); x "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && x "$j" -d "$out"; done
    [ $scope = main ] || continue
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then   # class path order: users before their deps,
      aapt2 compile --dir "$d/res" -o "$d.flat.zip"     # so prepend: the last overlay wins
      overlays=(-R "$d.flat.zip" "${overlays[@]}")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$A/lib/$p"
  done
done
aapt2 compile --dir "$B/src/main/res" -o "$A/app.zip"
aapt2 link -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" --auto-add-overlay "${overlays[@]}" \
  -R "$A/app.zip" --java "$R" --extra-packages com.valvobex.wallpaper:com.valvobex.view \
  --output-text-symbols "$A/R.txt" -o "$A/resources.ap_"
for l in "$A"/lib/*; do
  [ -e "$l" ] || continue
  p=$(basename "$l"); mkdir -p "$R/${p//.//}"
  awk -v pkg="$p" 'FNR == NR { want[$2 " " $3]; next }
    ($2 " " $3) in want && !seen[$2 " " $3]++ {
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
          print "}" }' "$l" "$A/R.txt" > "$R/${p//.//}/R.java"
done
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$A/resources.ap_" \
  "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)" \
  > "$T/test-classes/com/android/tools/test_config.properties"
