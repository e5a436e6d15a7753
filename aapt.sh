#!/bin/bash
# Run by Maven (generate-sources) after the AARs were copied to target/aars:
# puts AAR classes on the class path, compiles resources with aapt, builds R classes,
# and writes Robolectric's test_config.properties.
set -euo pipefail
T=target; C=$T/classes; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/r; mkdir -p $C/META-INF $T/r $T/aar $T/test-classes/com/android/tools
S=(); P=()
for aar in $T/aars/*.aar; do
  n=$(basename $aar .aar); d=$T/aar/$n
  unzip -qo $aar 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d $d 2>/dev/null || [ $? -eq 11 ]
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d $C -x 'META-INF/*' 2>/dev/null
    # each library's Kotlin module file, renamed so that same-named ones don't clash
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do unzip -p "$j" "$m" > $C/META-INF/$n-$(basename $j .jar)-${m#META-INF/}; done
  done
  if [ -d $d/res ]; then
    # aapt1 rejects a format= on android: attrs re-declared in a styleable (aapt2 ignores it)
    find $d/res -path '*/values*/*.xml' -exec sed -i -E 's/(<attr) format="[^"]*"( name="android:)/\1\2/g' {} +
    S+=(-S $d/res)
  fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I $FW \
  --extra-packages $(printf '%s\n' "${P[@]}" | sort -u | paste -sd:) -J $T/r -F $T/resources.ap_
javac -nowarn -d $C $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.hb.gc.app
P
