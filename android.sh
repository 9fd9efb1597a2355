#!/bin/bash
# Called by Maven (generate-sources): unpacks the AARs that pom.xml copied to target/aar, their
# classes into target/classes and their res for aapt, then lets Debian's aapt write R and the
# resource apk that Robolectric reads (com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")/target"
rm -rf aar-res && mkdir -p aar-res classes generated-sources/aapt test-classes/com/android/tools
for a in aar/*.aar; do
  n=aar-res/$(basename "$a" .aar)
  unzip -qo "$a" classes.jar 'res/*' -d "$n" 2>/dev/null || true
  unzip -qo "$n/classes.jar" -d classes
done
# aapt v1 knows neither <id name=..> nor a format on a styleable's android: attr.
sed -i 's/<id name=/<item type="id" name=/' aar-res/*/res/values/values.xml
sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/' aar-res/*/res/values/values.xml
res=
for n in qmui swiperefreshlayout material viewpager2 transition glide coordinatorlayout constraintlayout cardview banner appcompat appcompat-resources fragment savedstate lifecycle-viewmodel BaseRecyclerViewAdapterHelper recyclerview core lifecycle-runtime annotation-experimental; do
  for d in aar-res/$n-[0-9]*/res; do [ -d "$d" ] && res="$res -S $d"; done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  -J generated-sources/aapt -F resources.ap_ --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.recyclerview:androidx.viewpager2:androidx.transition:androidx.swiperefreshlayout:androidx.coordinatorlayout:androidx.cardview:androidx.constraintlayout.widget:androidx.savedstate:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:com.google.android.material:com.qmuiteam.qmui:com.youth.banner:com.chad.library:com.bumptech.glide
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=beatiful.diitq.paper\n' \
  "$PWD/resources.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
