#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

1. Links the sources of src/main/java, less the pom's exclusion list, into target/src-main.
2. Unzips the AARs that maven-dependency-plugin copied to target/aars: their classes go to
   target/classes, their res/ to target/aar-res/ (with the rewrites that Debian's aapt v1
   wanted; aapt2 reads them as well).
3. Compiles src/main/res with the AARs' resources into target/app.ap_ with Debian's aapt2 (of
   the aapt package), every resource at the number that the checked-in R classes give it
   (an aapt2 stable-ids file written from them). aapt2 writes the R classes of the libraries
   (and of com.qq.control, com.tapque.tools);
   the app's own R classes stay the ones in src/main/java.
4. Writes Robolectric's test_config.properties.
First it installs Debian's aapt and android-framework-res where they are missing.

usage: android.py <basedir> <excludes, separated by commas or white space>
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
excludes = {e.strip() for e in re.split(r"[,\s]+", sys.argv[2] if len(sys.argv) > 2 else "") if e.strip()}
T = os.path.join(base, "target")
SRC = os.path.join(base, "src/main/java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The packages, beside the libraries', that get an R class from aapt: modules of this app
# whose R classes are not in the tree.
OWN_R_PACKAGES = ["com.qq.control", "com.tapque.tools"]
# The checked-in R classes: every entry keeps its number.
R_FILES = ["com/zenvovia/tt/R.java", "com/welderia/publish_module/R.java"]


def tools():
    """Installs Debian's aapt and the framework resources when the machine lacks them."""
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    sudo = [] if os.geteuid() == 0 else ["sudo"]
    if subprocess.run(sudo + ["apt-get", "install", "-y", "aapt", "android-framework-res"]).returncode:
        subprocess.run(sudo + ["apt-get", "update"], check=True)
        subprocess.run(sudo + ["apt-get", "install", "-y", "aapt", "android-framework-res"], check=True)


def sources():
    out = os.path.join(T, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), SRC)
            if rel in excludes:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(out, rel))


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            if 'name="android:' in line:
                line = re.sub(r'\s+format="[^"]*"', "", line)
            lines.append(line)
        return "\n".join(lines)

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def aars(folder="aars", classes="classes"):
    """Returns [(res dir, manifest package)] of the unzipped AARs."""
    out = []
    src = os.path.join(T, folder)
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        if not name.endswith(".aar"):
            continue
        key = name[:-4]
        with zipfile.ZipFile(os.path.join(src, name)) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            stamp = os.path.join(T, "aar-classes", key)
            if not os.path.exists(stamp):
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        tmp = os.path.join(T, "aar-classes", key + ".jar")
                        os.makedirs(os.path.dirname(tmp), exist_ok=True)
                        with open(tmp, "wb") as f:
                            f.write(z.read(entry))
                        with zipfile.ZipFile(tmp) as jar:
                            for c in jar.namelist():
                                if not c.startswith("META-INF/") or c.endswith(".kotlin_module"):
                                    jar.extract(c, os.path.join(T, classes))
                        os.remove(tmp)
                open(stamp, "w").close()
            res = os.path.join(T, "aar-res", key, "res")
            shutil.rmtree(res, ignore_errors=True)
            has_res = False
            for entry in z.namelist():
                if not entry.startswith("res/") or entry.endswith("/"):
                    continue
                has_res = True
                path = os.path.join(T, "aar-res", key, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(entry)
                if entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    if entry.startswith("res/values"):
                        text = fix_values(text)
                    text = re.sub(r'"@id/', '"@+id/', text)
                    data = text.encode("utf-8")
                with open(path, "wb") as f:
                    f.write(data)
            out.append((res if has_res else None, pkg))
    return out


def r_entries():
    """(type, name, id) of every int entry in the checked-in R classes."""
    out = []
    for rel in R_FILES:
        text = open(os.path.join(SRC, rel)).read()
        for block in re.finditer(r"static (?:final )?class (\w+) \{(.*?)\n    \}", text, re.S):
            if block.group(1) == "styleable":
                continue
            for m in re.finditer(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", block.group(2)):
                out.append((block.group(1), m.group(1), int(m.group(2), 0)))
    return out


def defined(res):
    """{type: {name with '.' as '_': name}} of the resources in a res folder."""
    found = {}
    for d in os.listdir(res):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            if kind != "values":
                name = f.split(".")[0]
                found.setdefault(kind, {})[name] = name
                if f.endswith(".xml"):
                    for i in re.findall(r'@\+id/(\w+)', open(os.path.join(res, d, f)).read()):
                        found.setdefault("id", {})[i] = i
                continue
            text = open(os.path.join(res, d, f)).read()
            for tag, name in re.findall(r'<(string|color|style|attr|dimen|bool|integer|array|string-array|plurals)\s+name="([^"]+)"', text):
                kind2 = {"string-array": "array"}.get(tag, tag)
                found.setdefault(kind2, {})[name.replace(".", "_")] = name
            for kind2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                found.setdefault(kind2, {})[name] = name
    return found


def resources(libs):
    app = os.path.join(T, "res-app")
    shutil.rmtree(app, ignore_errors=True)
    shutil.copytree(os.path.join(base, "src/main/res"), app)
    have = defined(app)
    # Every number of the checked-in R classes is pinned with aapt2's stable ids, so the
    # resources keep them (aapt v1 can't: it wants attr as type 1, where R.anim lies).
    APP_PACKAGE = re.search(r'package="([^"]+)"', open(os.path.join(base, "src/main/AndroidManifest.xml")).read()).group(1)
    stable, ids = [], set()
    for kind, name, num in r_entries():
        if kind == "id":
            ids.add(name)
        elif name not in have.get(kind, {}):
            continue
        stable.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, kind, have.get(kind, {}).get(name, name), num))
    os.makedirs(os.path.join(app, "values"), exist_ok=True)
    with open(os.path.join(app, "values", "pinned_ids.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join('  <item type="id" name="%s"/>' % i for i in sorted(ids)))
    with open(os.path.join(T, "stable-ids.txt"), "w") as f:
        f.write("\n".join(stable) + "\n")
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    packages = [p for _, p in libs] + OWN_R_PACKAGES
    flats = []
    for res, _ in libs:
        if res:
            flat = res.rstrip("/") + ".flat.zip"
            if not os.path.exists(flat):
                subprocess.run(["aapt2", "compile", "--dir", res, "-o", flat], check=True)
            flats += ["-R", flat]
    subprocess.run(["aapt2", "compile", "--dir", app, "-o", app + ".flat.zip"], check=True)
    cmd = ["aapt2", "link", "--auto-add-overlay", "-I", FRAMEWORK, "--manifest", manifest,
           "--stable-ids", os.path.join(T, "stable-ids.txt"), "--java", gen,
           "--extra-packages", ":".join(sorted(set(packages))), "-o", os.path.join(T, "app.ap_")]
    subprocess.run(cmd + flats + ["-R", app + ".flat.zip"], check=True)
    # The app's own R classes are the checked-in ones.
    own = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    for pkg in [own] + [r[:-len("/R.java")].replace("/", ".") for r in R_FILES]:
        path = os.path.join(gen, pkg.replace(".", "/"), "R.java")
        if os.path.exists(path):
            os.remove(path)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            manifest, os.path.join(T, "app.ap_"), own))


tools()
sources()
aars("test-aars", "test-classes")
resources(aars())
