/*
 * Prepares Android resources and classes for a plain JVM build, driven by key=value arguments.
 * main works in a fixed order. It removes the previous run's output, unpacks each AAR and copies
 * the .class files of its jars into the main or test class folder, and runs aapt once over the
 * app's res and every main AAR's res. It then writes an R.java for each library package from the
 * ids aapt produced, and finally Robolectric's properties file. The list of copied class files is
 * saved beside the work folder so the next run can delete exactly those files.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step run by the pom (java build-tools/AndroidPrep.java key=value ...):
 * unpacks the AARs, puts their classes on the class path, runs Debian's aapt on the app's res
 * plus each AAR's res, writes each library's R and Robolectric's test_config.properties.
 */
public class AndroidPrep {
    /**
     * Parsed arguments, key to value; main fills it before any step reads it, and a missing key
     * reads as null.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each argument must contain '='; the key is the text before the first one and the
            // value all that follows, so a=b=c gives key a and value b=c.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(arg.get("work"));
        Path extracted = work.resolveSibling("aars-extracted.lst");
        // a. clean up the last run
        if (Files.exists(extracted)) {
            // These class files sit in the shared class folders, not the work folder, so they are
            // deleted one by one; files already gone are ignored.
            for (String f : Files.readAllLines(extracted)) Files.deleteIfExists(Paths.get(f));
        }
        deleteTree(work);
        Files.createDirectories(work);
        List<String> written = new ArrayList<>();
        // b, c. unpack the AARs, their classes into the class folders
        List<Path> libs = new ArrayList<>();
        // One counter runs across both lists, so AARs with the same file name still get separate
        // folders: a first foo.aar unpacks into 000-foo.aar and a second into 001-foo.aar.
        int n = 0;
        for (String key : new String[]{"aars", "testAars"}) {
            Path classes = Paths.get(arg.get(key.equals("aars") ? "classes" : "testClasses"));
            for (String aar : split(arg.get(key))) {
                Path dir = work.resolve(String.format("%03d-%s", n++, Paths.get(aar).getFileName()));
                unzip(Paths.get(aar), dir, null, null);
                try (Stream<Path> jars = Files.walk(dir)) {
                    // Every jar anywhere inside the AAR adds its .class entries, each recorded in
                    // written; a class already present is overwritten.
                    for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        unzip(jar, classes, ".class", written);
                    }
                }
                if (key.equals("aars")) libs.add(dir);
            }
        }
        Files.createDirectories(extracted.getParent());
        // The record is rewritten on each run, even when empty, so the next run deletes only this
        // run's files.
        Files.write(extracted, written);

        // d. aapt: app res first, so it overrides the libraries'
        String framework = arg.get("framework");
        // Stops before any aapt work when the framework file is missing or no PATH folder holds an
        // executable named aapt.
        if (!new File(framework).exists() || !onPath("aapt")) {
            throw new IllegalStateException("aapt or " + framework + " missing: apt-get install aapt android-framework-res");
        }
        Path gen = Paths.get(arg.get("gen"));
        // gen is emptied so sources from libraries dropped since the last run do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // -m makes aapt write sources into package folders under -J, and --auto-add-overlay lets
        // the later -S folders add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", framework, "-S", arg.get("res")));
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        }
        if (Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        String extra = arg.getOrDefault("extraPackages", "");
        // aapt also writes an R for each package in this colon-separated list, so these packages
        // are skipped later when library R files are generated.
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", arg.get("apk"), "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's output in the build log; a nonzero exit stops the run before any
        // R file or test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // the app's own Manifest.java stays the only one
        try (Stream<Path> files = Files.walk(gen)) {
            // Every Manifest.java under gen is deleted, whichever package folder it is in.
            for (Path f : files.filter(f -> f.getFileName().toString().equals("Manifest.java")).collect(Collectors.toList())) Files.delete(f);
        }

        // e. each library's R: the symbols of its R.txt with the app's ids
        Map<String, String> ids = new HashMap<>();
        try (Stream<Path> txts = Files.list(symbols)) {
            for (Path txt : txts.collect(Collectors.toList())) {
                for (String line : Files.readAllLines(txt)) {
                    String[] f = line.split(" ", 4);
                    // A line such as int string title 0x10 is stored as key "string title" with
                    // value "int 0x10"; putIfAbsent keeps the first value seen for a key.
                    if (f.length == 4) ids.putIfAbsent(f[1] + " " + f[2], f[0] + " " + f[3]);
                }
            }
        }
        // The extra packages and the app's own package already have an R from aapt, so they start
        // out done.
        Set<String> done = new HashSet<>(Arrays.asList(extra.split(":")));
        done.add(manifestPackage(Paths.get(arg.get("manifest"))));
        int skipped = 0;
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt) || !Files.exists(lib.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // add returns false for a package already done, so when two AARs declare one package
            // only the first gets an R.
            if (!done.add(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String v = ids.get(f[1] + " " + f[2]);
                // A library symbol aapt did not emit in this build has no id; it is left out of R
                // and only counted.
                if (v == null) { skipped++; continue; }
                String[] tv = v.split(" ", 2);
                // Type and value come from the app's symbols, not the library's R.txt; braces are
                // stripped and re-added, so {0x1,0x2} becomes { 0x1,0x2 }.
                String value = tv[0].equals("int[]") ? "{ " + tv[1].replaceAll("[{}]", "").trim() + " }" : tv[1];
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("        public static ").append(tv[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> src.append("    public static final class ").append(t).append(" {\n").append(body).append("    }\n"));
            src.append("}\n");
            // com.example.lib is written to gen/com/example/lib/R.java, replacing any file there.
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
        System.out.println("AndroidPrep: " + libs.size() + " AARs, " + skipped + " library symbols not in this build");

        // f. Robolectric reads this from the test class path
        Path config = Paths.get(arg.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", new File(arg.get("manifest")).getAbsolutePath());
        props.setProperty("android_resource_apk", new File(arg.get("apk")).getAbsolutePath());
        props.setProperty("android_custom_package", manifestPackage(Paths.get(arg.get("manifest"))));
        try (OutputStream o = Files.newOutputStream(config)) { props.store(o, null); }
    }

    static List<String> split(String list) {
        // Null or blank input gives an empty list; otherwise entries split on the platform path
        // separator.
        if (list == null || list.isBlank()) return List.of();
        return Arrays.asList(list.split(File.pathSeparator));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // A regex over the raw text takes the first package="..." attribute, so package="com.a.b"
        // yields com.a.b; without a match the result is empty.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** Unpacks a zip; with a suffix, only those entries, recording what it wrote. */
    static void unzip(Path zip, Path to, String suffix, List<String> written) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix))) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder, such as ../x.class, are
                // skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry and replaces an existing file, so a
                // later jar's copy of a class wins.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                if (written != null) written.add(out.toString());
            }
        }
    }

    static boolean onPath(String exe) {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (Files.isExecutable(Paths.get(dir, exe))) return true;
        }
        return false;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path after its children, so a folder is empty when it is
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
