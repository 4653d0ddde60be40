// Build step run by Maven (exec-maven-plugin) before the compilers: the Android parts of the build that Maven
// has no plugin for. It
//  1. copies src/main/java and stubs/, less the files named in build-excluded.txt, to target/src-included and
//     target/stubs-included;
//  2. unpacks the AARs that maven-dependency-plugin copied and puts their classes on the class paths
//     (main AARs into target/classes, test-only AARs into target/test-classes);
//  3. rewrites the AARs' res/ where Debian's aapt (v1, Android 10) can't read it;
//  4. runs aapt over src/main/res and the AARs' res/, making resources.ap_ and the app's R.java,
//     and writes each library package's R.java with the app's final ids (as the Android Gradle plugin does).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Arguments arrive as key=value pairs in arg, which later steps read; basedir is required, while
 * package, aapt and frameworkRes fall back to defaults. main runs in a fixed order. It clears the
 * outputs it rebuilds, then walks target/aar/main before target/aar/test to unpack AARs and gather
 * resource folders and library R.txt files. Only after that does it copy sources, because which
 * in-tree R.java files to skip depends on the AAR manifests. It then runs aapt, and last reads
 * aapt's R.txt so each library R class gets the app's ids. Any I/O error or aapt failure ends the
 * run with an exception.
 */
public class AndroidPrep {
    /**
     * Each argument is split at its first '='; one without '=' makes substring(0, -1) throw, and a
     * repeated key keeps its last value.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        // basedir has no default, so a run without it fails here with a NullPointerException from
        // Paths.get.
        Path base = Paths.get(arg.get("basedir"));
        Path target = base.resolve("target");
        Path gen = target.resolve("generated-sources/aapt");
        Path aaptOut = target.resolve("aapt");
        Path exploded = target.resolve("aar/exploded");
        // These trees are rebuilt from scratch each run, so nothing from an AAR that is no longer
        // in target/aar stays in them.
        deleteTree(gen);
        deleteTree(exploded);
        deleteTree(target.resolve("aar/classes"));
        Files.createDirectories(gen);
        Files.createDirectories(aaptOut);

        List<Path> resDirs = new ArrayList<>();
        // Keyed by the R.txt path, so the library R classes are written in a stable path order.
        Map<Path, String> libPackages = new TreeMap<>();
        for (String kind : new String[]{"main", "test"}) {
            Path dir = target.resolve("aar/" + kind);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorted so the run is repeatable; extraction overwrites same-named files, so with
                // two AARs holding the same class the later one in this order wins.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // Only a trailing .aar is cut, e.g. "foo-1.0.aar" gives the folder name "foo-1.0".
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = exploded.resolve(kind).resolve(name);
                unzip(aar, out);
                // target/aar/classes holds the main AARs' classes alone, for tools/compile.py
                for (Path into : kind.equals("main") ? List.of(classes, target.resolve("aar/classes")) : List.of(classes)) {
                    extractJar(out.resolve("classes.jar"), into);
                    Path libs = out.resolve("libs");
                    if (Files.isDirectory(libs)) {
                        try (Stream<Path> s = Files.list(libs)) {
                            for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                                extractJar(jar, into);
                            }
                        }
                    }
                }
                // Test AARs only add classes; resources and R classes come from main AARs alone.
                if (!kind.equals("main")) continue;
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                Path res = out.resolve("res");
                boolean hasRes = Files.isDirectory(res) && !name.startsWith("support-v4-");
                if (hasRes) {
                    fixRes(res);
                    // fixRes may delete every folder of a res tree, and such an empty tree is not
                    // passed to aapt.
                    if (hasFiles(res)) resDirs.add(res);
                }
                // A library R class needs both a package from the manifest and the AAR's R.txt;
                // without either, none is written for that AAR.
                if (pkg != null && Files.isRegularFile(out.resolve("R.txt"))) libPackages.put(out.resolve("R.txt"), pkg);
            }
        }

        String appPackage = arg.getOrDefault("package", "com.sylalix.mobile");
        Set<String> generatedPackages = new TreeSet<>(libPackages.values());
        // The app package is taken out so that an in-tree R.java in the app package is still
        // copied.
        generatedPackages.remove(appPackage);
        // This must follow the AAR loop, since generatedPackages comes from the AAR manifests.
        copySources(base, "src/main/java", "target/src-included", generatedPackages);
        copySources(base, "stubs", "target/stubs-included", generatedPackages);

        // -m puts R.java under package folders inside -J, and --auto-add-overlay lets the later -S
        // folders add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", arg.getOrDefault("frameworkRes", "/usr/share/android-framework-res/framework-res.apk"),
                "-J", gen.toString(), "--output-text-symbols", aaptOut.toString(),
                "-F", aaptOut.resolve("resources.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // aapt gives the first matching -S folder precedence, so the app's own res, added first,
        // wins over any AAR's.
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // The command is saved before running so the failure message below can point to it.
        Files.writeString(aaptOut.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed; command in " + aaptOut.resolve("aapt-command.txt"));

        // This R.txt comes from --output-text-symbols and holds the final ids of the app and every
        // merged library.
        Map<String, String> finalIds = readSymbols(aaptOut.resolve("R.txt"));
        for (Map.Entry<Path, String> e : libPackages.entrySet()) {
            if (e.getValue().equals(appPackage)) continue;
            writeLibraryR(e.getKey(), e.getValue(), finalIds, gen);
        }
    }

    // ---- sources ----

    static void copySources(Path base, String from, String to, Set<String> generatedPackages) throws IOException {
        Path src = base.resolve(from);
        Path out = base.resolve(to);
        // The old copy is removed first so deleted sources vanish; when the source folder is
        // missing, no output folder is left at all.
        deleteTree(out);
        if (!Files.isDirectory(src)) return;
        Set<String> excluded = new HashSet<>();
        // Entries are paths relative to basedir with forward slashes, matched exactly, with no
        // wildcards; blank lines and lines starting with # are ignored.
        Path list = base.resolve("build-excluded.txt");
        if (Files.isRegularFile(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes so that on Windows the path still matches the list.
                String rel = base.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                String inSrc = src.relativize(f).toString().replace('\\', '/');
                // an in-tree library R class is replaced by the one made below with this build's ids
                if (inSrc.endsWith("/R.java")
                        && generatedPackages.contains(inSrc.substring(0, inSrc.length() - 7).replace('/', '.'))) continue;
                Path dest = out.resolve(inSrc);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
    }

    // ---- AARs ----

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                // After normalising, an entry whose path leads outside out, such as one starting
                // with "../", is skipped.
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                // Copying stops at the end of the current entry; an existing file of that name is
                // overwritten.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractJar(Path jar, Path classes) throws IOException {
        // An AAR without classes.jar simply adds no classes.
        if (!Files.isRegularFile(jar)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Manifests, module descriptors and signature files are skipped, since in the
                // shared class folder they would describe only one jar.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                Path dest = classes.resolve(n).normalize();
                // Same containment check as in unzip.
                if (!dest.startsWith(classes)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        // A plain regex, not an XML parse, takes the first package="..." in the text; with none it
        // gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    // ---- making an AAR's res/ readable by aapt v1 ----

    static final int MAX_API = 29; // framework-res.apk in Debian is Android 10

    static void fixRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
        }
        for (Path d : dirs) {
            // The API level is the number after -v, followed by '-' or the name's end; e.g.
            // values-v31 and values-night-v31 are deleted (31 > 29), while drawable-v21 stays.
            Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > MAX_API) deleteTree(d);
        }
        List<Path> files;
        // The walk runs after the deletions, so files in deleted folders are not edited; every
        // .xml file is taken, layouts included.
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are gathered from all files first so a reference resolves across files; a name
        // defined twice keeps the last one read, and only bodies without child tags match.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String t = text;
            // Any folder whose name begins with "values", such as values-night, counts as a values
            // folder.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Macro definitions are removed, as aapt v1 can't read them; their values are
                // inlined by the loop below.
                t = macro.matcher(t).replaceAll("");
                // e.g. <id name="a"/> becomes <item type="id" name="a"/>.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Only dimens whose value ends in %, e.g. <dimen name="w">50%</dimen>, become an
                // item of type dimen.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // android:lStar is not in the API 29 framework, so its declaration becomes a local
                // float attr named android_lStar, and style items that set it are dropped.
                t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                t = t.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
                // A format is dropped from an android: attr declaration whether it comes after the
                // name or before it.
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            } else {
                // Outside values, @id/ becomes @+id/, so aapt creates an id that a file references
                // before any declaration.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Up to three rounds resolve macros that refer to other macros; an unknown name is
            // left as written, and quoteReplacement keeps a $ or \ in a value literal.
            for (int i = 0; i < 3 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            // A file is rewritten only if an edit changed it.
            if (!t.equals(text)) Files.writeString(f, t);
        }
    }

    // ---- R classes ----

    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // A line like "int id foo 0x7f0a0001" gives key "id foo" and value "int 0x7f0a0001";
            // the limit of 4 keeps a styleable array such as "{ 0x1, 0x2 }" whole, and shorter
            // lines are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) ids.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        return ids;
    }

    static void writeLibraryR(Path rtxt, String pkg, Map<String, String> finalIds, Path gen) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        // The library's R.txt supplies only the names; each value comes from the app's final ids.
        for (String line : Files.readAllLines(rtxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 3) continue;
            String key = parts[1] + " " + parts[2];
            String value = finalIds.get(key);
            // Names aapt didn't emit are left out, as are repeated names, which keep their first
            // line.
            if (value == null || !seen.add(key)) continue;
            String[] tv = value.split(" ", 2);
            // An int[] value is already a Java array initializer; styleable index entries are
            // plain ints like "0".
            String decl = tv[0].equals("int[]")
                    ? "public static final int[] " + parts[2] + " = " + tv[1] + ";"
                    : "public static final int " + parts[2] + " = " + tv[1] + ";";
            // Fields are grouped by resource type; the TreeMap writes the inner classes in
            // alphabetical order.
            byType.computeIfAbsent(parts[1], k -> new ArrayList<>()).add(decl);
        }
        // When no name matched, no R.java is written for the package.
        if (byType.isEmpty()) return;
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their folders, so each folder is already empty
            // when it is deleted; a missing path is a no-op.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
