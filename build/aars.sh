#!/usr/bin/env bash
# Unpacks each AAR that Maven fetched (classes.jar, res/, AndroidManifest.xml) into target/aar*/NAME/.
set -euo pipefail
target=$1
for kind in aar aar-test; do
  [ -d "$target/$kind-files" ] || continue
  for file in "$target/$kind-files"/*.aar; do
    dir="$target/$kind/$(basename "$file" .aar)"
    [ "$dir/.done" -nt "$file" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$file" classes.jar AndroidManifest.xml res 2>/dev/null || true)
    # aapt2 writes ids as <id name=".."/>, which Debian's aapt (version 1) reads only as <item type="id">.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"( ?/>|>[^<]*</id>)#<item type="id" name="\1"/>#g' {} +
      # aapt2 also takes an id named before it is declared (@id/x); aapt wants @+id/x there.
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  done
done
