#!/usr/bin/env bash
# Android build step (Maven's generate-sources): puts the classes of the unpacked AARs on the
# class path, links src/main/res with the libraries' res/ through Debian's aapt into R.java and a
# resource apk, and points Robolectric at the manifest, that apk and the assets.
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Library classes: main AARs into classes, test AARs beside the test classes (surefire adds them).
for pair in "aars:classes" "test-aars:test-aar-classes"; do
  [ -d "$target/${pair%%:*}" ] || continue
  for file in "$target/${pair%%:*}"/*.aar; do
    aar=${file%.aar}
    sum=$(cksum < "$file")
    [ "$(cat "$aar/.unpacked" 2>/dev/null)" = "$sum" ] && continue
    unzip -qo "$file" -d "$aar"
    for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/${pair#*:}"
    done
    echo "$sum" > "$aar/.unpacked"
  done
done

# Resources: the app's first (it wins), then each library's; an R for every package that reads one.
res=(-S "$top/src/main/res")
packages=app.common
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
  fi
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.self.proxy.conch
PROPS
