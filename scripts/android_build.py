#!/usr/bin/env python3
"""Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
target/classes, patches their resources for Debian's aapt 1, compiles the app's and the libraries'
resources into target/resources.ap_, writes the R classes to target/generated-sources/r and
Robolectric's com/android/tools/test_config.properties into target/test-classes.
Usage: python3 scripts/android_build.py /usr/share/android-framework-res/framework-res.apk
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = sys.argv[1]
ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
T = os.path.join(ROOT, 'target')
AARS, UNPACKED = os.path.join(T, 'aars'), os.path.join(T, 'aar')
CLASSES, GEN = os.path.join(T, 'classes'), os.path.join(T, 'generated-sources', 'r')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP = 'com.caldanor.iscp.lmsm'
# Packages of the project that use an R class of their own name (resources.md, 1.3).
PROJECT_R = ['com.caldanor.iscp.lmsm.toolslib', 'app', 'app.allalia.adapter', 'app.logreport.ui',
             'com.caldanor.iscp.lmsm.opt.allalia', 'com.caldanor.iscp.lmsm.cityselect',
             'distpoint.adapter', 'com.tencent.bugly']
# Packages whose R$id is written by hand in src/main/java.
HAND_WRITTEN_R = {'androidx.lifecycle.runtime', 'androidx.lifecycle.viewmodel.ktx',
                  'androidx.lifecycle.viewmodel.savedstate'}


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


# Support-library names that some AARs (SmartRefreshLayout, arouter-api) still use, as in androidx.
JETIFY = [(b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
          (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          (b'android/support/v4/app/Activity', b'androidx/core/app/Activity'),
          (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
          (b'android/support/v4/content/', b'androidx/core/content/'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/', b'androidx/core/widget/'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites support-library names in a class file's constant pool."""
    if b'android/support/' not in data and b'android.support.' not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count, index = int.from_bytes(data[8:10], 'big'), 1
    while index < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new).replace(old.replace(b'/', b'.'), new.replace(b'/', b'.'))
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + n
        else:
            out += data[i:i + 1 + CP_SIZES[tag]]
            i += 1 + CP_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack(aar):
    """Unzips one AAR, copies its jars' classes into target/classes, returns (folder, package)."""
    folder = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        for jar in [os.path.join(folder, 'classes.jar')] + glob.glob(os.path.join(folder, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith('.class') and not name.startswith('META-INF'):
                            target = os.path.join(CLASSES, name)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, 'wb') as f:
                                data = z.read(name)
                                f.write(data if os.path.basename(aar).startswith('androidx.') else jetify(data))
        res = os.path.join(folder, 'res')
        if os.path.isdir(res):
            patch_resources(res)
    m = re.search(r'package="([^"]+)"', read(os.path.join(folder, 'AndroidManifest.xml')))
    return folder, m.group(1)


def patch_resources(res):
    """Rewrites what aapt 1 with an API 29 framework can't read."""
    for d in os.listdir(res):
        if re.search(r'-v3\d', d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    for path in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(path)):
            macros[name] = value
    for path in files:
        text = original = read(path)
        values = os.path.basename(os.path.dirname(path)).startswith('values')
        if values:
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
        else:
            text = text.replace('"@id/', '"@+id/')
            if 'android:lStar' in text:
                text = text.replace('android:lStar', 'app:lStar')
                if 'xmlns:app=' not in text:
                    text = text.replace('xmlns:android=', 'xmlns:app="http://schemas.android.com/apk/res-auto" xmlns:android=', 1)
        for name, value in macros.items():
            text = text.replace('@macro/' + name, value)
        if text != original:
            write(path, text)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = [unpack(aar) for aar in sorted(glob.glob(os.path.join(AARS, '*.aar')))]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', GEN, '-F', os.path.join(T, 'resources.ap_'), '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for folder, _ in libs:
        if os.path.isdir(os.path.join(folder, 'res')):
            cmd += ['-S', os.path.join(folder, 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(GEN, *APP.split('.'), 'R.java')
    r = read(r_path).replace('public static final class ', 'public static class ')
    # androidx.core's android:lStar became an app attr; its styleable field keeps the core name.
    r = re.sub(r'(public static final int ColorStateListItem_)lStar( = \d+;)', r'\1lStar\2\n        \1android_lStar\2', r)
    write(r_path, r)
    kinds = re.findall(r'public static class (\w+) \{', r)
    packages = sorted({p for _, p in libs} | set(PROJECT_R)) 
    for pkg in packages:
        if pkg == APP or pkg in HAND_WRITTEN_R:
            continue
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (k, APP, k) for k in kinds)
        write(os.path.join(GEN, *pkg.split('.'), 'R.java'),
              'package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))
    write(os.path.join(T, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
          'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
          % (MANIFEST, os.path.join(T, 'resources.ap_'), APP))


main()
