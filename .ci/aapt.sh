#!/bin/bash
t=target
[ -f $t/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml -newer $t/resources.ap_)" ] && exit
rm -rf $t/u $t/generated-sources/r; mkdir -p $t/u $t/classes $t/generated-sources/r
S=; P=com.baijiayun.liveuibase
for a in $t/aar/*.aar; do
  d=$t/u/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $t/classes; fi; done
  p=$(grep -om1 'package="[^"]*' $d/AndroidManifest.xml|cut -c10-)
  if unzip -p $d/classes.jar | grep -aq "${p//.//}/R\\$"; then P=$P:$p; fi
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
done
sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#;/name="android:/s/ format="[^"]*"//;s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' $t/u/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
 -S src/main/res $S --extra-packages $P -J $t/generated-sources/r -F $t/resources.ap_
