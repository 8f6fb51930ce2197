#!/usr/bin/env bash
# Unpacks the support library AARs that Maven copied to target/aar/files, puts their classes on the
# class paths (test-only AARs on the test class path) and links the app's resources with theirs into
# R.java and the resource package Robolectric loads. Run by Maven in generate-sources.
set -euo pipefail
base=$1; target=$base/target; aars=$target/aar
mkdir -p "$target/tmp" "$target/aapt" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
res=()
for aar in $(cd "$aars/files" && find . -name '*.aar' | sort); do
    dir=$aars/unpacked/${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aars/files/$aar" -d "$dir"
        case $aar in ./androidx/test/*) out=$target/test-classes ;; *) out=$target/classes ;; esac
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$out"
    fi
    case $aar in ./androidx/test/*) ;; *) [ -d "$dir/res" ] && res+=(-S "$dir/res") ;; esac
done
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.transition \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/aapt/app.ap_"
