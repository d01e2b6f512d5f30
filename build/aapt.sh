#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin in generate-sources): unpacks the AARs
# into the class directories, then lets Debian's aapt1 build the resource table and the R classes
# of the libraries. The app's own R.java is kept as written; values/public.xml, made from it, pins
# every resource of the app to its id in R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/res" "$T/generated-sources" "$T/kaptStubs"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/res" "$T/generated-sources/aapt"

# unpack AAR_DIR CLASS_DIR: each AAR's classes.jar and libs/*.jar go into CLASS_DIR, and
# META-INF/services files are joined, not overwritten.
unpack() {
  local a n d j tmp f
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); d="$T/aar/$n"
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      tmp=$(mktemp -d)
      unzip -q -o "$j" -d "$tmp"
      if [ -d "$tmp/META-INF/services" ]; then
        mkdir -p "$2/META-INF/services"
        for f in "$tmp"/META-INF/services/*; do cat "$f" >> "$2/META-INF/services/$(basename "$f")"; done
        rm -rf "$tmp/META-INF/services"
      fi
      cp -r "$tmp"/. "$2"/
      rm -rf "$tmp"
    done
    echo "$d" >> "$T/aar/list-$(basename "$2")"
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"

# aapt1 rejects <id name="x"/> and a format on <attr name="android:...">: rewrite them.
LIBRES=()
LIBDIRS=()
PKGS=()
while read -r d; do
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") +format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  LIBRES+=(-S "$d/res")
  LIBDIRS+=("$d/res")
done < <(cat "$T/aar/list-classes" "$T/aar/list-test-classes" 2>/dev/null)

# aapt1 has no navigation type: each graph becomes an xml file behind a navigation alias.
R="$T/res/app"
cp -r src/main/res "$R"
mkdir -p "$R/values" "$R/xml"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for f in "$R"/navigation/*.xml; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .xml)
    mv "$f" "$R/xml/navsrc_$n.xml"
    echo "  <item type=\"navigation\" name=\"$n\">@xml/navsrc_$n</item>"
  done
  # every @+id of every res dir, declared up front
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$R" "${LIBDIRS[@]}" | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$R/values/generated_ids.xml"
rmdir "$R/navigation" 2>/dev/null || true

# public.xml: R.java's ids for each resource that the app's res defines.
python3 - "$R" src/main/java/cn/torrivex/new_concept_english/R.java <<'EOF'
import os, re, sys
res, rjava = sys.argv[1], sys.argv[2]
defined = {}
for root, _, files in os.walk(res):
    folder = os.path.basename(root).split('-')[0]
    for f in files:
        text = open(os.path.join(root, f), encoding='utf-8').read() if f.endswith('.xml') else ''
        if folder == 'values':
            for t, n in re.findall(r'<(\w+)[^>]*?name="([^"]+)"', text):
                if t == 'item':
                    m = re.search(r'<item[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(n), text) or \
                        re.search(r'<item[^>]*name="%s"[^>]*type="(\w+)"' % re.escape(n), text)
                    t = m.group(1) if m else t
                elif t == 'declare-styleable' or t == 'attr':
                    continue
                defined.setdefault(t, set()).add(n)
        else:
            defined.setdefault(folder, set()).add(f.split('.')[0])
        for n in re.findall(r'@\+id/([\w.]+)', text):
            defined.setdefault('id', set()).add(n)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
kind = None
for line in open(rjava, encoding='utf-8'):
    m = re.search(r'class (\w+) \{', line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r'static final int (\w+) = (\d+);', line)
    if not m or kind in (None, 'R', 'styleable'):
        continue
    names = {n.replace('.', '_'): n for n in defined.get(kind, ())}
    if m.group(1) in names:
        out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, names[m.group(1)], int(m.group(2))))
out.append('</resources>')
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
EOF

# R for every library package; the app's own R.java stays as it is.
mapfile -t PKGS < <(printf '%s\n' "${PKGS[@]}" | grep -v '^cn\.torrivex\.new_concept_english$' | sort -u)
EXTRA=$(IFS=:; echo "${PKGS[*]:1}")
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S "$R" "${LIBRES[@]}" -0 arsc -F "$T/resources.ap_" -m -J "$T/generated-sources/aapt" \
  --custom-package "${PKGS[0]}" --extra-packages "$EXTRA"

CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=cn.torrivex.new_concept_english
EOF
