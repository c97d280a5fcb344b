import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, JDK + Debian's aapt (v1) only. pom.xml runs it as
 * {@code java tools/AarPrep.java key=value ...} in generate-sources:
 * 1. explodes the AARs that maven-dependency-plugin copied to aars=DIR/main and DIR/test, and unzips
 *    their classes.jar and libs/*.jar into classes=DIR (test-only AARs: testClasses=DIR), which puts
 *    them on kotlinc's, javac's and surefire's class path;
 * 2. runs aapt once over the app's res (res=DIR,DIR,... merged in that order, later files win) and the
 *    res of every main AAR: the app's R.java into gen=DIR, R.txt, and the resource APK (apk=FILE) that
 *    Robolectric loads;
 * 3. writes an R.java for each AAR's package from that AAR's R.txt with the app's ids (as AGP does) and
 *    a full copy of the app's R for each package in extraPackages=a.b,c.d (packages without an AAR).
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        for (String a : args) o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path aars = Path.of(o.get("aars")), work = Path.of(o.get("work")), gen = Path.of(o.get("gen"));
        Path manifest = Path.of(o.get("manifest")), appRes = work.resolve("app-res");

        // forget the previous run (a dependency may have gone or changed version)
        Path unpackedList = Path.of(o.get("work") + ".unpacked");
        if (Files.exists(unpackedList)) for (String f : Files.readAllLines(unpackedList)) Files.deleteIfExists(Path.of(f));
        deleteTree(work);
        deleteTree(gen);

        List<String> unpacked = new ArrayList<>();
        List<Path> libs = new ArrayList<>();
        for (Path aar : aarsIn(aars.resolve("main"))) libs.add(explode(aar, aars, work, Path.of(o.get("classes")), unpacked));
        for (Path aar : aarsIn(aars.resolve("test"))) // test scope minus what main has already
            if (!Files.exists(aars.resolve("main").resolve(aars.resolve("test").relativize(aar))))
                explode(aar, aars, work, Path.of(o.get("testClasses")), unpacked);
        Files.write(unpackedList, unpacked);

        for (String r : o.get("res").split(",")) copyTree(Path.of(r), appRes);
        fixRes(appRes);

        List<String> cmd = new ArrayList<>(List.of(o.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", o.get("frameworkRes"), "-S", appRes.toString())); // first -S wins
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        if (Files.isDirectory(Path.of(o.get("assets")))) cmd.addAll(List.of("-A", o.get("assets")));
        Files.createDirectories(gen);
        Files.createDirectories(Path.of(o.get("apk")).getParent());
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", o.get("apk")));
        System.out.println("[AarPrep] aapt over the app and " + libs.size() + " AARs");
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0)
            throw new IllegalStateException("aapt failed; paths under " + appRes + " are copies of " + o.get("res"));

        String appPackage = packageOf(manifest);
        Map<String, String> app = readSymbols(work.resolve("R.txt"));
        Map<String, Map<String, String>> rs = new TreeMap<>(); // package -> symbols (AARs may share a package)
        for (Path lib : libs) {
            String p = packageOf(lib.resolve("AndroidManifest.xml"));
            Path rtxt = lib.resolve("R.txt");
            if (!p.equals(appPackage)) rs.computeIfAbsent(p, k -> new LinkedHashMap<>()).putAll(Files.exists(rtxt) ? readSymbols(rtxt) : app);
        }
        for (String p : o.get("extraPackages").split(",")) if (!p.isBlank()) rs.put(p.trim(), app);
        for (Map.Entry<String, Map<String, String>> e : rs.entrySet()) writeR(gen, e.getKey(), e.getValue(), app);
    }

    /** aapt v1 knows no {@code <id name="x"/>} (aapt2 does): make it {@code <item type="id" name="x"/>}. */
    static void fixRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res, 2)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList())) {
                String x = Files.readString(f), y = x.replaceAll("<id(\\s+name=\"[^\"]+\")\\s*(/>|>\\s*</id>)", "<item type=\"id\"$1/>");
                if (!y.equals(x)) Files.writeString(f, y);
            }
        }
    }

    /** R.txt lines are "int TYPE NAME VALUE" or "int[] styleable NAME { v, v }"; key "int TYPE NAME". */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.trim().split("\\s+", 4);
            if (f.length == 4) m.put(f[0] + " " + f[1] + " " + f[2], f[3]);
        }
        return m;
    }

    /** R.java for pkg with the symbols of wanted, valued as in app (a symbol the app lacks keeps the library's value). */
    static void writeR(Path gen, String pkg, Map<String, String> wanted, Map<String, String> app) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        wanted.forEach((key, value) -> {
            String[] f = key.split(" ");
            types.computeIfAbsent(f[1], t -> new StringBuilder()).append("        public static final ").append(f[0])
                    .append(' ').append(f[2]).append(" = ").append(app.getOrDefault(key, value)).append(";\n");
        });
        StringBuilder j = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, b) -> j.append("    public static final class ").append(t).append(" {\n").append(b).append("    }\n"));
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, j.append("}\n"));
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static List<Path> aarsIn(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips aars/X/y.aar to work/X, fixes its res, unzips its jars into classes; returns work/X. */
    static Path explode(Path aar, Path aars, Path work, Path classes, List<String> unpacked) throws IOException {
        Path dir = work.resolve(aars.relativize(aar.getParent()).toString());
        unzip(aar, dir, null, null);
        fixRes(dir.resolve("res"));
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        String name = aar.getFileName().toString().replace(".aar", "");
        for (Path jar : jars) if (Files.exists(jar)) unzip(jar, classes, name, unpacked);
        return dir;
    }

    /** With tag: a class jar (no MANIFEST.MF / module-info; *.kotlin_module renamed per AAR so none overwrites another). */
    static void unzip(Path zip, Path dest, String tag, List<String> written) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String name = e.getName();
                if (tag != null && (name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class"))) continue;
                if (tag != null) name = name.replace(".kotlin_module", "_" + tag + ".kotlin_module");
                Path f = dest.resolve(name).normalize();
                if (!f.startsWith(dest.normalize())) throw new IOException("bad zip entry " + name);
                if (e.isDirectory()) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                if (written != null) written.add(f.toString());
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
