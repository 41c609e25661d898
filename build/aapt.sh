#!/usr/bin/env bash
# Links the app's and the AARs' resources with Debian's aapt: R classes for the app package, for every
# package whose code reads an R and for every AAR package, and the resource APK that Robolectric loads.
set -euo pipefail
base=$1 target=$2 frameworkres=$3
parts=$target/parts
manifest=$base/src/main/AndroidManifest.xml
sources=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then sources+=(-S "$dir/res"); fi
done
# Packages whose code reads an R: an imported R, or R used in the file's own package.
while read -r pkg; do packages+=("$pkg"); done < <(
  { grep -rhoE --include=*.java --include=*.kt '^import [a-zA-Z0-9_.]+\.R;?$' "$parts" | sed -E 's/^import //; s/\.R;?$//'
    grep -rlE --include=*.java --include=*.kt '(^|[^.a-zA-Z0-9_])R\.(id|layout|string|drawable|color|dimen|style|styleable|raw|array|integer|bool|anim|menu|xml|font|attr|plurals|mipmap|animator|interpolator|transition)\b' "$parts" \
      | xargs -r grep -LE '^import [a-zA-Z0-9_.]+\.R;?$' | xargs -r grep -hoE '^package [a-zA-Z0-9_.]+' | sed 's/^package //'
  } | sort -u)
app=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app" | sort -u | paste -sd: -)
mkdir -p "$parts"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${sources[@]}" -I "$frameworkres" \
  -J "$parts" ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app
PROPS
