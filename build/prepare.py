#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (pom.xml, exec-maven-plugin).

usage: prepare.py BASEDIR FRAMEWORK_RES_APK EXCLUDED INCLUDED

1. Empties target/classes and unzips each AAR's classes.jar and libs/*.jar into it (Maven puts
   no AAR on a class path).
2. Copies each AAR's res/, rewritten so that Debian's aapt1 (API 29) accepts it, and links
   src/main/res, src/main/assets and those res into target/resources.ap_ with aapt.
3. Writes an R class for each library package from its R.txt, with the ids of the merged table.
4. Writes com/android/tools/test_config.properties for Robolectric's binary resources.
5. Copies the sources that are in the build (src/main/java less EXCLUDED, plus INCLUDED, plus
   stubs/) into target/build-src, which kotlinc, kapt and javac compile.
"""
import fnmatch, io, os, re, shutil, subprocess, sys, zipfile

base, framework, excluded, included = sys.argv[1:5]
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
aar_dir = os.path.join(target, "aars")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_package = "com.torteren.contacts.callhistory"
# Framework attributes newer than API 29, which aapt1 cannot link against.
# Packages whose R comes from a res folder of this project (a library that ships in the app).
OWN_RES = {"elrino.aperosg.monetization": "src/monetization/res", "com.ads.control": "stubs/res"}
NEWER_ATTRS = ("lStar", "fontVariationSettings", "ttcIndex")


def reset(path):
    shutil.rmtree(path, ignore_errors=True)
    os.makedirs(path)


def unzip_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
            if (name.startswith("META-INF/") and not name.endswith(".kotlin_module")) or name.endswith("/") \
                    or name == "module-info.class":
                continue
            out = os.path.join(into, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def rewrite_values(text):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r'<attr name="android:(%s)"\s*/>' % "|".join(NEWER_ATTRS), "", text)
    text = re.sub(r'<item name="android:(%s)">.*?</item>' % "|".join(NEWER_ATTRS), "", text)
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        kept = {}
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            if len(a) > len(kept.get(name, "")):
                kept[name] = a
        return m.group(1) + "\n".join(kept.values()) + "</declare-styleable>"
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def copy_res(src, dst):
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            with open(os.path.join(src, folder, name), "rb") as f:
                data = f.read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:(%s)="[^"]*"' % "|".join(NEWER_ATTRS), "", text)
                data = text.encode("utf-8")
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            with open(os.path.join(dst, folder, name), "wb") as f:
                f.write(data)


def read_symbols(path):
    """R.txt lines: 'int type name 0x..' and 'int[] styleable name { 0x.., .. }'."""
    symbols = []
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return symbols


def library_r(package, symbol_files, merged, fresh):
    """Writes package.R with each library name at its merged id; styleables re-sorted."""
    types, attr_names = {}, {}
    entries = []
    for path in symbol_files:
        for kind, rtype, name, value in read_symbols(path):
            entries.append((kind, rtype, name, value))
            if rtype == "attr":
                attr_names[int(value, 16)] = name
    arrays, fields = {}, {}
    for kind, rtype, name, value in entries:
        if kind == "int[]":
            old = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            new = [v if v < 0x7f000000 else merged.get(("attr", attr_names.get(v)), fresh(("attr", attr_names.get(v))))
                   for v in old]
            arrays[name] = (old, new, None)
    # Newer R.txt files give library attrs as 0x0: such a slot takes the attr its field names.
    for kind, rtype, name, value in entries:
        if kind == "int" and rtype == "styleable":
            owner = max((a for a in arrays if name.startswith(a + "_")), key=len, default=None)
            if owner is not None and int(value) < len(arrays[owner][0]) and arrays[owner][0][int(value)] == 0:
                attr = name[len(owner) + 1:]
                arrays[owner][1][int(value)] = merged.get(("attr", attr), fresh(("attr", attr)))
    for name, (old, new, _) in arrays.items():
        arrays[name] = (old, new, sorted(new))
    for kind, rtype, name, value in entries:
        if kind == "int[]":
            types.setdefault("styleable", {})[name] = "{ %s }" % ", ".join("0x%08x" % v for v in arrays[name][2])
        elif rtype == "styleable":
            owner = max((a for a in arrays if name.startswith(a + "_")), key=len, default=None)
            if owner is None:
                continue
            old, new, ordered = arrays[owner]
            index = int(value)
            fields_value = str(ordered.index(new[index])) if index < len(old) else value
            types.setdefault("styleable", {})[name] = fields_value
        else:
            types.setdefault(rtype, {})[name] = "0x%08x" % merged.get((rtype, name), fresh((rtype, name)))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("    public static final class %s {" % rtype)
        for name, value in sorted(types[rtype].items()):
            kind = "int[]" if value.startswith("{") else "int"
            lines.append("        public static %s %s = %s;" % (kind, name, value.replace("{", "new int[] {") if kind == "int[]" else value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(target, "build-src/generated-r", package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def own_names(res):
    """(type, name) of each resource that a res folder defines, ids included."""
    names = set()
    for folder in os.listdir(res):
        for file in os.listdir(os.path.join(res, folder)):
            with open(os.path.join(res, folder, file), "rb") as f:
                text = f.read().decode("utf-8", "replace")
            names.update(("id", n) for n in re.findall(r'"@\+id/([\w.]+)"', text))
            if folder.startswith("values"):
                for tag, kind, name in re.findall(r'<(\w+)(?:\s+type="(\w+)")?\s+name="([^"]+)"', text):
                    if tag not in ("attr", "declare-styleable", "public", "resources"):
                        names.add((kind or ("array" if tag.endswith("array") else tag), name.replace(".", "_")))
            else:
                names.add((folder.split("-")[0], file.split(".")[0]))
    return names


def matches(rel, patterns):
    return any(fnmatch.fnmatch(rel, p) for p in patterns)


def copy_sources():
    out = os.path.join(target, "build-src")
    reset(out)
    skip = excluded.split()
    keep = included.split()
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(base, root_name)
        os.makedirs(os.path.join(out, root_name.replace("/", "_")), exist_ok=True)
        for folder, _, files in os.walk(root):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, root)
                if root_name == "src/main/java" and matches(rel, skip) and not matches(rel, keep):
                    continue
                if not name.endswith((".kt", ".java")):
                    continue
                dst = os.path.join(out, root_name.replace("/", "_"), rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(path, dst)


def main():
    copy_sources()
    reset(classes)
    res_dirs, symbol_files = [], {}
    reset(os.path.join(target, "aar-res"))
    for name in sorted(os.listdir(aar_dir)):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            names = aar.namelist()
            for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
                unzip_jar(aar.read(jar), classes)
            if "AndroidManifest.xml" not in names:
                continue
            package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
            dst = os.path.join(target, "aar-res", name[:-4])
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                tmp = dst + "-raw"
                for n in names:
                    if n.startswith("res/") and not n.endswith("/"):
                        aar.extract(n, tmp)
                copy_res(os.path.join(tmp, "res"), os.path.join(dst, "res"))
                shutil.rmtree(tmp)
                res_dirs.append(os.path.join(dst, "res"))
            if "R.txt" in names and package != app_package:
                os.makedirs(dst, exist_ok=True)
                aar.extract("R.txt", dst)
                symbol_files.setdefault(package, []).append(os.path.join(dst, "R.txt"))
    symbols_dir = os.path.join(target, "r-txt")
    reset(symbols_dir)
    reset(os.path.join(target, "aapt-gen"))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
               "-J", os.path.join(target, "aapt-gen"), "-F", os.path.join(target, "resources.ap_"),
               "--output-text-symbols", symbols_dir, "-S", os.path.join(base, "src/main/res")]
    for package, extra in OWN_RES.items():
        if os.path.isdir(os.path.join(base, extra)):
            command += ["-S", os.path.join(base, extra)]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)
    merged = {}
    for kind, rtype, name, value in read_symbols(os.path.join(symbols_dir, "R.txt")):
        if kind == "int":
            merged[(rtype, name)] = int(value, 16)
    counter = iter(range(0x7f3f0000, 0x7f400000))
    placeholders = {}

    def fresh(key):
        return placeholders.setdefault(key, next(counter))
    for package, extra in OWN_RES.items():
        if os.path.isdir(os.path.join(base, extra)):
            own = os.path.join(target, "own-r", package + ".txt")
            os.makedirs(os.path.dirname(own), exist_ok=True)
            with open(own, "w") as f:
                for rtype, name in sorted(own_names(os.path.join(base, extra))):
                    f.write("int %s %s 0x0\n" % (rtype, name))
            symbol_files.setdefault(package, []).append(own)
    for package, files in symbol_files.items():
        library_r(package, files, merged, fresh)
    config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else ""))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % app_package)


main()
