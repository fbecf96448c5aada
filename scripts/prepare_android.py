#!/usr/bin/env python3
"""Run by Maven at generate-sources: unpacks the AARs that Maven copied into target/aar (main) and
target/aar-test (tests), puts their classes on the class path, and compiles the app's resources with
Debian's aapt into target/app.ap_, the app's R and one slim R per library package."""
import glob
import os
import re
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(target)
gen = os.path.join(target, 'generated-sources', 'r')


def unpack(folder, classes):
    """Unzips each AAR and its classes (and libs/*.jar) into the given classes folder."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, folder, '*.aar'))):
        out = os.path.join(target, 'aars', os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if n.endswith('.kotlin_module') or not n.startswith('META-INF/')])
        libs.append(out)
    return libs


def patched_res(lib):
    """A copy of a library's res that aapt v1 reads: no <id/>, no format on android: attrs, no lStar."""
    src = os.path.join(lib, 'res')
    dst = os.path.join(lib, 'res-aapt')
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = open(path, 'rb').read()
            if name.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = data.decode('utf-8')
                text = re.sub(r'<id name=', '<item type="id" name=', text)
                text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                data = text.encode('utf-8')
            with open(out, 'wb') as f:
                f.write(data)
    return dst


def symbols(path):
    """R.txt lines keyed by (type, name) -> (java type, value)."""
    table = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, table, names):
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    types = {}
    for key in names:
        if key in table:
            types.setdefault(key[0], []).append(key)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(types):
            f.write('    public static final class %s {\n' % kind)
            for key in sorted(types[kind]):
                java, value = table[key]
                f.write('        public static %s %s = %s;\n' % (java, key[1], value))
            f.write('    }\n')
        f.write('}\n')


main_libs = unpack('aar', os.path.join(target, 'classes'))
unpack('aar-test', os.path.join(target, 'test-classes'))

res_dirs = []
for lib in main_libs:
    if os.path.isdir(os.path.join(lib, 'res')) and 'material-' not in os.path.basename(lib):
        res_dirs += ['-S', patched_res(lib)]
os.makedirs(gen, exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
                '-S', os.path.join(base, 'src', 'main', 'res')] + res_dirs +
               ['-I', framework, '--output-text-symbols', target, '-J', gen,
                '-F', os.path.join(target, 'app.ap_')], check=True)

app = symbols(os.path.join(target, 'R.txt'))
packages = {}
for lib in main_libs:
    r_txt = os.path.join(lib, 'R.txt')
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if os.path.exists(r_txt) and os.path.getsize(r_txt) and os.path.exists(manifest):
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        packages.setdefault(package, set()).update(symbols(r_txt).keys())
for package, names in packages.items():
    write_r(package, app, names)
