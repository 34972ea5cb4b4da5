#!/usr/bin/env python3
"""Write res/values/public.xml into the build's copy of the app's res/: every resource that res/ defines
and that a given R.java of src/main/java names is pinned to the id that R.java gives it, so the given R
classes and the linked resources agree. Graphs (R.navigation) are pinned as xml, where aapt v1 keeps them.
aapt v1 keeps attr as the first type (it aborts with "First type is not attr!" when attr is pinned at the given
0x04 or another type is pinned below it), so attr and the types the given ids place below it (anim, array) are left to it.
usage: pins.py <src/main/java> <res copy>"""
import os, re, sys
src, res = sys.argv[1], sys.argv[2]
given = {}
for dp, _, fs in os.walk(src):
    if 'R.java' not in fs: continue
    cls = None
    for line in open(os.path.join(dp, 'R.java'), encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m: cls = m.group(1)
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cls != 'styleable':
            given[('xml' if cls == 'navigation' else cls, m.group(1))] = int(m.group(2), 0)
floor = min(v for (t, _), v in given.items() if t == 'attr') >> 16
defined = set()
for dp, _, fs in os.walk(res):
    kind = os.path.basename(dp).split('-')[0]
    for f in fs:
        if kind != 'values':
            defined.add(('xml' if kind == 'navigation' else kind, f.split('.')[0])); continue
        t = open(os.path.join(dp, f), encoding='utf-8').read()
        for tag, typ, name in re.findall(r'<(\w+)(?:\s+type="(\w+)")?\s+name="([^"]+)"', t):
            if tag in ('string-array', 'integer-array', 'array'): tag = 'array'
            elif tag == 'item': tag = typ or 'item'
            elif tag == 'declare-styleable' or tag == 'public': continue
            defined.add((tag, name.replace('.', '_')))
# ids that only layouts, menus and graphs create (@+id) must be declared in values for aapt v1 to pin them
declared_ids = {n for t, n in defined if t == 'id'}
for dp, _, fs in os.walk(res):
    if os.path.basename(dp).split('-')[0] in ('layout', 'menu', 'navigation', 'xml'):
        for f in fs:
            for n in re.findall(r'@\+id/(\w+)', open(os.path.join(dp, f), encoding='utf-8').read()):
                defined.add(('id', n))
pins = sorted(((t, n), v) for (t, n), v in given.items() if (t, n) in defined and v >> 16 > floor)
names = {}
for dp, _, fs in os.walk(res):
    for f in fs:
        if os.path.basename(dp).startswith('values'):
            for tag, typ, name in re.findall(r'<(\w+)(?:\s+type="(\w+)")?\s+name="([^"]+)"', open(os.path.join(dp, f), encoding='utf-8').read()):
                names[name.replace('.', '_')] = name
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<resources>\n')
    for (t, n), v in pins:
        if t == 'id' and n not in declared_ids:
            out.write(f'  <item type="id" name="{n}"/>\n')
    for (t, n), v in pins:
        out.write(f'  <public type="{t}" name="{names.get(n, n) if t == "style" else n}" id="0x{v:08x}"/>\n')
    out.write('</resources>\n')
print(f'pins: {len(pins)} resources pinned to their given ids', file=sys.stderr)
