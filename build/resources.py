#!/usr/bin/env python3
"""Resource step of the Maven build (run from the project's root by exec-maven-plugin).

1. Reads the values written in the project's own R classes (com/galdatro/passenger/R.java and the
   top-level R$<type> classes) and writes them as public.xml, so that aapt gives every resource
   the number that the code uses.
2. Unpacks the aars that Maven copied and runs Debian's aapt over src/main/res and each aar's res into target/resources.ap_,
   writing the libraries' R classes.
3. Unzips each aar's classes into target/classes and writes Robolectric's test_config.properties.
"""
import glob, os, re, subprocess, sys, zipfile
from xml.etree import ElementTree

FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
ROOT = os.getcwd()
JAVA = os.path.join(ROOT, 'src/main/java')
TARGET = os.path.join(ROOT, 'target')
GEN_RES = os.path.join(TARGET, 'res-public')
FIELD = re.compile(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def r_classes():
    """Yields (type, name, value) for each int written in the project's R classes."""
    for path in glob.glob(os.path.join(JAVA, '**', 'R*.java'), recursive=True):
        base = os.path.basename(path)[:-5]
        if base != 'R' and not base.startswith('R$'):
            continue
        kind = base[2:] if base.startswith('R$') else None
        with open(path, encoding='utf-8') as f:
            for line in f:
                m = re.search(r'static final class (\w+)', line)
                if m:
                    kind = m.group(1)
                    continue
                m = FIELD.search(line)
                if m and kind and kind != 'styleable':
                    yield kind, m.group(1), int(m.group(2), 0)


def write_public():
    seen = {}
    for kind, name, value in r_classes():
        old = seen.setdefault((kind, name), value)
        if old != value:
            sys.exit('R classes disagree on %s/%s: 0x%08x and 0x%08x' % (kind, name, old, value))
    os.makedirs(os.path.join(GEN_RES, 'values'), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(seen.items()):
        if kind == 'id':
            lines.append('    <item type="id" name="%s"/>' % name)
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    lines.append('</resources>')
    with open(os.path.join(GEN_RES, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def aars():
    """Unpacks each aar that Maven copied to target/aar into a folder of its own."""
    folders = []
    for path in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        folder = path[:-4]
        if not os.path.isdir(folder):
            with zipfile.ZipFile(path) as z:
                z.extractall(folder)
        folders.append(folder)
    return folders


def run_aapt():
    res_dirs, packages = [], []
    for aar in aars():
        if os.path.isdir(os.path.join(aar, 'res')):
            res_dirs.append(os.path.join(aar, 'res'))
            package = ElementTree.parse(os.path.join(aar, 'AndroidManifest.xml')).getroot().get('package')
            if package not in packages:
                packages.append(package)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', 'src/main/AndroidManifest.xml',
           '-S', GEN_RES, '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '-F', os.path.join(TARGET, 'resources.ap_'),
            '--custom-package', packages[0], '--extra-packages', ':'.join(packages[1:])]
    subprocess.run(cmd, check=True)


def unpack_classes():
    out = os.path.join(TARGET, 'classes')
    for aar in aars():
        for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(out, [n for n in z.namelist() if not n.startswith('META-INF/')])
    config = os.path.join(out, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=com.galdatro.passenger\n')


write_public()
run_aapt()
unpack_classes()
