#!/usr/bin/env bash
# Run by pom.xml in generate-sources: unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class paths (test-scope ones on the tests' only) and makes R for the app and for
# the library packages that read their own, with Debian's aapt.
set -euo pipefail
t=target
res=(-S src/main/res)
for scope in main test; do
    classes=$t/classes
    if [ $scope = test ]; then classes=$t/test-classes; fi
    mkdir -p $classes
    for aar in $t/aars/$scope/*.aar; do
        if [ ! -e "$aar" ]; then continue; fi
        dir=$t/aars/exploded/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d $classes -x 'META-INF/*'; fi
        done
        if [ $scope = main ] && [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    done
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.transition:android.support.v7.cardview \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
