#!/usr/bin/env python3
"""Compiles the tree outside Maven, fast, for two jobs (run `mvn generate-sources` once first: it makes
target/classpath.txt, target/aar/classes and target/generated-sources/aapt).

  tools/compile.py check PATH...   compile the whole tree (src/main/java, stubs/, R) into a temp dir and print the
                                   errors of the files under PATH (Kotlin errors from kotlinc; Java errors from
                                   javac, which sees the Kotlin classes through kapt's Java stubs)
  tools/compile.py fixpoint        find the first commit's files that compile together (with stubs/ and every new
                                   file), by dropping the files with errors until both compilers pass, and write
                                   the rest to build-excluded.txt
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
KV = "2.2.10"
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
GEN = os.path.join(ROOT, "target/generated-sources/aapt")
SHIMS = os.path.join(ROOT, "tools/kotlin-shims")
# the tree's copies of classes that Hilt's processor makes anew: the build keeps the processor's
REGENERATED = {"src/main/java/com/sylalix/mobile/appbase/AppContext_HiltComponents.java",
               "src/main/java/com/sylalix/mobile/appbase/AppContext_GeneratedInjector.java",
               "src/main/java/com/sylalix/mobile/paytm/linkaccount/views/activity/Hilt_LinkPaytmAccountActivity.java",
               "src/main/java/com/sylalix/mobile/paytm/linkaccount/views/activity/LinkPaytmAccountActivity_GeneratedInjector.java",
               "src/main/java/com/sylalix/mobile/paytm/linkaccount/viewmodel/LinkPaytmAccountViewModel_HiltModules_KeyModule_ProvideFactory.java"}


def jar(group, art, ver):
    return os.path.join(M2, group.replace(".", "/"), art, ver, f"{art}-{ver}.jar")


KOTLINC_CP = ":".join([
    jar("org.jetbrains.kotlin", "kotlin-compiler-embeddable", KV), jar("org.jetbrains.kotlin", "kotlin-stdlib", KV),
    jar("org.jetbrains.kotlin", "kotlin-script-runtime", KV), jar("org.jetbrains.kotlin", "kotlin-reflect", "1.6.10"),
    jar("org.jetbrains.kotlin", "kotlin-daemon-embeddable", KV), jar("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"),
    jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.8.0"), jar("org.jetbrains", "annotations", "13.0")])
PARCELIZE = jar("org.jetbrains.kotlin", "kotlin-parcelize-compiler", KV)
KAPT = jar("org.jetbrains.kotlin", "kotlin-annotation-processing-embeddable", KV)


def classpath():
    with open(os.path.join(ROOT, "target/classpath.txt")) as f:
        cp = f.read().strip()
    return os.path.join(ROOT, "target/aar/classes") + ":" + cp


PROCESSOR_POM = """<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>processors</artifactId><version>1</version><dependencies>
<dependency><groupId>com.google.dagger</groupId><artifactId>dagger-compiler</artifactId><version>2.57.2</version></dependency>
<dependency><groupId>com.google.dagger</groupId><artifactId>hilt-compiler</artifactId><version>2.57.2</version></dependency>
</dependencies></project>"""


def processorpath():
    """The Dagger and Hilt processors with their dependencies, as the pom's annotationProcessorPaths name them."""
    cached = os.path.join(ROOT, "target/processorpath.txt")
    if not os.path.isfile(cached):
        work = tempfile.mkdtemp(prefix="processors-")
        with open(os.path.join(work, "pom.xml"), "w") as f:
            f.write(PROCESSOR_POM)
        subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.outputFile=" + cached],
                       cwd=work, check=True)
        shutil.rmtree(work, ignore_errors=True)
    with open(cached) as f:
        return f.read().strip()


def sources(folder):
    out = []
    for d, _, files in os.walk(folder):
        for n in files:
            # an in-tree library R class gives way to the one aapt makes (as in tools/AndroidPrep.java)
            if n == "R.java" and folder == SRC and os.path.isfile(os.path.join(GEN, os.path.relpath(d, SRC), n)):
                continue
            if n.endswith((".java", ".kt")):
                out.append(os.path.join(d, n))
    return out


def rel(path):
    return os.path.relpath(os.path.realpath(path), ROOT)


KT_ERR = re.compile(r"^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$")
JAVA_ERR = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")


def kotlinc(kt_files, roots, out, extra=(), api="2.0"):
    """Runs kotlinc over kt_files with the Java files under roots visible; returns {file: [errors]}."""
    argfile = os.path.join(out, "kotlinc.args")
    with open(argfile, "w") as f:
        f.write("\n".join(["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn",
                           "-Xplugin=" + PARCELIZE, "-api-version", api, "-nowarn", "-cp", classpath(), "-d", os.path.join(out, "kotlin")]
                          + list(extra) + kt_files + roots + [SHIMS]))
    p = subprocess.run(["java", "-Xmx5g", "-Xss8m", "-cp", KOTLINC_CP, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argfile],
                       capture_output=True, text=True)
    return parse(p.stdout + p.stderr, KT_ERR, 3)


def javac(java_files, out, extra_cp=(), processors=False):
    argfile = os.path.join(out, "javac.args")
    os.makedirs(os.path.join(out, "apt"), exist_ok=True)
    proc = ["-processorpath", processorpath(), "-s", os.path.join(out, "apt")] if processors else ["-proc:none"]
    with open(argfile, "w") as f:
        f.write("\n".join(proc + ["-nowarn", "-encoding", "UTF-8", "--release", "17", "-Xmaxerrs", "1000000",
                           "-XDshould-stop.ifError=FLOW", "-cp", ":".join(list(extra_cp) + [classpath()]),
                           "-d", os.path.join(out, "java")] + java_files))
    p = subprocess.run(["javac", "-J-Xmx5g", "@" + argfile], capture_output=True, text=True)
    errors = parse(p.stdout + p.stderr, JAVA_ERR, 2)
    if p.returncode != 0 and not errors:
        sys.exit("javac failed with no error in a file:\n" + (p.stdout + p.stderr)[-3000:])
    return errors


def parse(text, pattern, msg_group):
    errors = {}
    lines = text.splitlines()
    for i, line in enumerate(lines):
        m = pattern.match(line) if "warning:" not in line.split(" ", 3)[:3] else None
        if m:
            detail = [m.group(0)]
            for follow in lines[i + 1:i + 4]:
                if follow.strip().startswith(("symbol:", "location:", "required:", "found:", "reason:")):
                    detail.append(follow)
            errors.setdefault(os.path.realpath(m.group(1)), []).append("\n".join(detail))
    return errors


def kapt_stubs(out):
    """Java stubs of every Kotlin class (errors allowed), so that javac can check Java callers of Kotlin code."""
    stubs = os.path.join(out, "kapt-stubs")
    os.makedirs(stubs, exist_ok=True)
    opts = [f"plugin:org.jetbrains.kotlin.kapt3:{k}={v}" for k, v in [
        ("aptMode", "stubs"), ("sources", os.path.join(out, "kapt-src")), ("classes", os.path.join(out, "kapt-cls")),
        ("stubs", stubs), ("apclasspath", KAPT), ("correctErrorTypes", "true")]]
    extra = ["-language-version", "1.9", "-Xplugin=" + KAPT]
    for o in opts:
        extra += ["-P", o]
    kotlinc([], [SRC, STUBS, GEN], out, extra, api="1.9")
    return [f for f in sources(stubs) if f.endswith(".java") and not f.endswith("NonExistentClass.java")]


def check(paths):
    want = [os.path.realpath(os.path.join(os.getcwd(), p)) for p in paths] or [ROOT]
    out = tempfile.mkdtemp(prefix="check-")
    try:
        errors = kotlinc([], [SRC, STUBS, GEN], out)
        stubs = kapt_stubs(out)
        java = [f for f in sources(SRC) + sources(STUBS) + sources(GEN) if f.endswith(".java") and rel(f) not in REGENERATED]
        java_rel = {os.path.relpath(f, d) for d in (SRC, STUBS, GEN) for f in java if f.startswith(d + "/")}
        stubs = [s for s in stubs if os.path.relpath(s, os.path.join(out, "kapt-stubs")) not in java_rel]
        jerr = javac(java + stubs, out, processors=True)
        errors.update({f: e for f, e in jerr.items() if "kapt-stubs" not in f})
        n = 0
        for f in sorted(errors):
            if any(f == w or f.startswith(w + "/") for w in want):
                for e in errors[f]:
                    print(e.replace(ROOT + "/", ""))
                    n += 1
        print(f"{n} errors in the named files; {sum(len(e) for e in errors.values())} in the whole tree "
              f"({len(errors)} files)")
    finally:
        shutil.rmtree(out, ignore_errors=True)


def fixpoint():
    first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
        ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True, cwd=ROOT).stdout.split()[-1]],
        capture_output=True, text=True, cwd=ROOT).stdout.split())
    own = [f for f in sources(SRC) + sources(STUBS) if rel(f) not in REGENERATED]
    included = set(own)
    work = tempfile.mkdtemp(prefix="fixpoint-")
    try:
        while True:
            tree, stubs = os.path.join(work, "src"), os.path.join(work, "stubs")
            shutil.rmtree(tree, ignore_errors=True)
            shutil.rmtree(stubs, ignore_errors=True)
            copy = {}
            for f in included:
                root, into = (STUBS, stubs) if f.startswith(STUBS + "/") else (SRC, tree)
                dest = os.path.join(into, os.path.relpath(f, root))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.link(f, dest)
                copy[os.path.realpath(dest)] = f
            out = os.path.join(work, "out")
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            kerr = kotlinc([], [tree, stubs, GEN], out)
            bad = {copy.get(f, f) for f in kerr}
            if not bad:
                java = [f for f in sources(tree) + sources(stubs) + sources(GEN) if f.endswith(".java")]
                jerr = javac(java, out, [os.path.join(out, "kotlin")], processors=True)
                bad = {copy.get(f, f) for f in jerr}
                print(f"javac: {len(bad)} files with errors", flush=True)
            else:
                print(f"kotlinc: {len(bad)} files with errors", flush=True)
            if not bad:
                break
            if not bad & included:
                print("errors in files that are always built (fix these first):", *sorted(bad)[:20], sep="\n  ")
                sys.exit(1)
            included -= bad
        excluded = sorted({rel(f) for f in set(own) - included} | REGENERATED)
        with open(os.path.join(ROOT, "build-excluded.txt"), "w") as f:
            f.write("".join(p + "\n" for p in excluded))
        print(f"in the build: {len([f for f in included if rel(f) in first])} of the first commit's files; "
              f"left out: {len([p for p in excluded if p in first])} of them, {len([p for p in excluded if p not in first])} new")
    finally:
        shutil.rmtree(work, ignore_errors=True)


if __name__ == "__main__":
    if sys.argv[1:2] == ["check"]:
        check(sys.argv[2:])
    elif sys.argv[1:2] == ["fixpoint"]:
        fixpoint()
    else:
        print(__doc__)
