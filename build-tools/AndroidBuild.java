// The build's own steps that Maven has no plugin for (run with the JDK's source launcher).
//   unpack <aarDir> <classesOut> <resOut>   each AAR's classes (with META-INF/*.kotlin_module) into classesOut,
//                                           its res/ and manifest into resOut/<aar>/ (old aapt needs <item type="id">;
//                                           an old support library AAR keeps its manifest only)
//   app <root> <target> <aarRes>            copies the app's sources less build-tools/excluded.txt, and the stand-ins
//                                           in stubs/ (but stubs/server), into <target>/src; runs aapt for R and the
//                                           resource package; writes Robolectric's test_config.properties
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Framework resource package passed to aapt with -I, so references to android: resources resolve
 * against it; the build expects it at this fixed path.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        // The first argument picks the mode and the next three are paths; an unknown mode throws
        // with the mode as the message.
        if (a[0].equals("unpack")) unpack(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
        else if (a[0].equals("app")) app(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
        else throw new IllegalArgumentException(a[0]);
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        Files.createDirectories(classes);
        int n = 0;
        List<Path> list;
        // Only .aar files directly in aars are taken, sorted by path, so when two AARs hold a
        // class under the same name the later one in that order wins, since unjar writes over
        // existing files.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = resOut.resolve(name);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        n += unjar(z.getInputStream(e), classes);
                    } else if (en.startsWith("res/") || en.equals("AndroidManifest.xml") || en.equals("R.txt")) {
                        Path f = out.resolve(en);
                        Files.createDirectories(f.getParent());
                        byte[] b = z.getInputStream(e).readAllBytes();
                        // This covers res/values and every qualified res/values-* directory. For
                        // example, <id name="a" /> first becomes <item type="id" name="a" />, then
                        // the second pattern drops the space before the slash, giving <item
                        // type="id" name="a"/>.
                        if (en.startsWith("res/values") && en.endsWith(".xml")) {
                            b = new String(b, "UTF-8").replaceAll("<id name=", "<item type=\"id\" name=")
                                    .replaceAll("(<item type=\"id\" name=\"[^\"]*\")\\s*/>", "$1/>").getBytes("UTF-8");
                        }
                        Files.write(f, b);
                    }
                }
            }
            // The old support library's resources are AndroidX core's under the same names (with older attribute
            // formats, which aapt refuses beside them): of such an AAR only the manifest stays, so its R is still made.
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest) && Files.readString(manifest).contains("package=\"android.support.")) deleteTree(out.resolve("res"));
        }
        System.out.println("AndroidBuild: " + list.size() + " AARs, " + n + " class entries");
    }

    static int unjar(InputStream in, Path classes) throws IOException {
        int n = 0;
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String en = e.getName();
            if (e.isDirectory()) continue;
            if (en.startsWith("META-INF/") && !en.endsWith(".kotlin_module")) continue;
            Path f = classes.resolve(en);
            Files.createDirectories(f.getParent());
            // z.readAllBytes reads only the current entry, because ZipInputStream reports end of
            // stream at each entry's end; Files.write replaces any file already at that path.
            Files.write(f, z.readAllBytes());
            n++;
        }
        return n;
    }

    static void app(Path root, Path target, Path aarRes) throws Exception {
        Path src = target.resolve("src");
        // The source tree is rebuilt from nothing on each run, so files since removed, or newly
        // listed in excluded.txt, don't linger from earlier runs.
        deleteTree(src);
        Set<String> excluded = new HashSet<>();
        for (String l : Files.readAllLines(root.resolve("build-tools/excluded.txt"))) {
            // Everything from # to the end of a line is dropped and the rest trimmed, so
            // "com/a/B.java # reason" excludes com/a/B.java. Entries are exact paths relative to
            // src/main/java, or stubs/<dir>, with no patterns; a missing excluded.txt makes
            // readAllLines throw.
            String p = l.replaceFirst("#.*", "").trim();
            if (!p.isEmpty()) excluded.add(p);
        }
        Path main = root.resolve("src/main/java");
        Set<String> first = firstCommitSources(root);
        int in = 0, out = 0, added = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(main)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            String rel = main.relativize(f).toString();
            // With no git history every file counts as original. Original files are counted in in
            // or out; later files that are copied go to added, and excluded later files are
            // counted nowhere.
            boolean original = first == null || first.contains(rel);
            if (excluded.contains(rel)) { if (original) out++; continue; }
            copy(f, src.resolve(rel));
            if (original) in++; else added++;
        }
        int stubs = 0;
        Path stubRoot = root.resolve("stubs");
        if (Files.isDirectory(stubRoot)) {
            List<Path> libs;
            try (Stream<Path> s = Files.list(stubRoot)) {
                // Each direct subdirectory of stubs is one library; server is always left out, and
                // any other is skipped when excluded.txt lists it as stubs/<name>.
                libs = s.filter(Files::isDirectory).filter(p -> !p.getFileName().toString().equals("server"))
                        .filter(p -> !excluded.contains("stubs/" + p.getFileName())).sorted().collect(Collectors.toList());
            }
            for (Path lib : libs) {
                try (Stream<Path> s = Files.walk(lib)) {
                    for (Path f : s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList())) {
                        // The path inside the library becomes the path under src, so
                        // stubs/x/com/a/B.java lands at src/com/a/B.java. Stubs are copied after
                        // the app sources, so a stub with the same path replaces the app file, and
                        // a later library in sorted order replaces an earlier one.
                        copy(f, src.resolve(lib.relativize(f).toString()));
                        stubs++;
                    }
                }
            }
        }
        System.out.println("AndroidBuild: first-commit sources compiled: " + in + ", left out: " + out + " (build-tools/excluded.txt)"
                + (first == null ? " (no git history: all sources counted)" : "") + "; sources added since: " + added + "; stand-in sources: " + stubs);
        aapt(root, target, aarRes);
    }

    // The first commit's sources under src/main/java, from git; null where there is no history.
    static Set<String> firstCommitSources(Path root) {
        try {
            // rev-list --max-parents=0 lists the root commits of HEAD, and where there are several
            // only the first printed is taken; if git can't be started, the IOException leads to
            // null.
            Process p = new ProcessBuilder("git", "-C", root.toString(), "rev-list", "--max-parents=0", "HEAD").start();
            String first = new String(p.getInputStream().readAllBytes()).trim().split("\\s+")[0];
            // Output is read to its end before waitFor; a nonzero exit or empty output gives null.
            if (p.waitFor() != 0 || first.isEmpty()) return null;
            p = new ProcessBuilder("git", "-C", root.toString(), "ls-tree", "-r", "--name-only", first, "src/main/java/").start();
            Set<String> files = new HashSet<>();
            for (String l : new String(p.getInputStream().readAllBytes()).split("\n")) {
                // ls-tree prints paths from the repository root; cutting the prefix turns
                // src/main/java/com/a/B.java into com/a/B.java, the form app compares against.
                if (l.startsWith("src/main/java/")) files.add(l.substring("src/main/java/".length()));
            }
            return p.waitFor() == 0 ? files : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    static void aapt(Path root, Path target, Path aarRes) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R under package directories inside -J, -F writes the compiled resource
        // package, and --auto-add-overlay lets later -S directories add resources the earlier ones
        // lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's res is the first -S, and aapt gives the leftmost directory precedence on a
        // clash; library directories follow in sorted name order.
        cmd.add("-S"); cmd.add(root.resolve("src/main/res").toString());
        // aapt also writes an R class, with the same ids, for each package in --extra-packages.
        // This list starts with one fixed package and gains each library manifest's package once.
        List<String> packages = new ArrayList<>(List.of("com.peltavex.teamup.hshi"));
        List<Path> libs;
        try (Stream<Path> s = Files.list(aarRes)) { libs = s.sorted().collect(Collectors.toList()); }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path manifest = lib.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = pkg.matcher(Files.readString(manifest));
                // Only the first package="..." in the manifest text is read. A package already
                // listed is not added again, and a manifest without one adds nothing.
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
            if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        }
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test classpath. It points at the source manifest
        // and the resources.ap_ just written, names assets only when src/main/assets exists, and
        // sets the package used for R.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
                + "android_custom_package=com.peltavex.teamup\n");
    }

    static void copy(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path after everything beneath it (a/b/c, a/b, a), so every
            // directory is empty by the time it is deleted; a missing path returns early instead.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
