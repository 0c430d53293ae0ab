// Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AAR libraries that the
// dependency plugin copied to target/aars onto the class path, and runs aapt to make R and the
// resource package that Robolectric loads.  Usage: java AndroidPrepare.java BASEDIR BUILDDIR AAPT FRAMEWORK_APK
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Pulls the class files of every AAR found under target/aars into the Maven class folders, then
 * makes one aapt call whose input is the app's resources and the main-scope libraries' resources
 * and whose output is R sources and the resource package. Main scope is handled before test scope.
 * unzip only rewrites entries newer than the file already there, so repeated builds touch little.
 * idsOnly stands in a trimmed resource folder for a library whose full resources cannot be used.
 */
public class AndroidPrepare {
    /**
     * Passed to aapt through --extra-packages, together with the library packages, so that an R
     * class with the same ids is generated under each of these names.
     */
    static final String[] APP_R_PACKAGES = {
        "com.valderix.network", "com.valderix.im4a", "com.valderix.lib.composer4a", "com.valderix.lib.is4a"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<Path> resDirs = new ArrayList<>();
        // A set keeps each package name once, however many AARs declare it, and keeps the order in
        // which the names were found.
        Set<String> packages = new LinkedHashSet<>();
        for (String scope : new String[] {"main", "test"}) {
            Path aars = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(aars)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> list;
            try (Stream<Path> s = Files.walk(aars)) {
                // Sorting gives a fixed unpack order and a fixed order of -S folders from one
                // build to the next.
                list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : list) {
                // For example, target/aars/main/a/b/lib-1.0.aar unpacks to
                // target/aar-unpacked/main/a/b/lib-1.0.
                Path out = target.resolve("aar-unpacked").resolve(scope).resolve(aars.relativize(aar).toString().replace(".aar", ""));
                unzip(aar, out, false);
                Path jar = out.resolve("classes.jar");
                if (Files.exists(jar)) unzip(jar, classes, true);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) unzip(l, classes, true);
                }
                // Test-scope AARs only add classes; their resources and manifests never reach
                // aapt.
                if (!scope.equals("main")) continue;
                Path res = out.resolve("res");
                // androidx.core's resources clash with the support library's (the same attrs); the
                // app's layouts and themes use the support library's, so of androidx.core only the ids
                // its classes look up are taken.
                if (aar.toString().contains("/androidx/core/")) resDirs.add(idsOnly(res, target.resolve("androidx-core-ids")));
                else if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { if (s.findAny().isPresent()) resDirs.add(res); }
                Path manifest = out.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // The first package attribute in the library manifest names the package that
                    // gets that library's R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        // The app's own names come after the library names.
        packages.addAll(Arrays.asList(APP_R_PACKAGES));
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        // -f overwrites earlier output, -m writes R under package folders inside -J,
        // --auto-add-overlay lets later -S folders add resources that the first folder lacks, and
        // -I points aapt at the framework resources.
        List<String> cmd = new ArrayList<>(List.of(args[2], "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[3],
            "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString(),
            "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output to the Maven log, and waitFor blocks until aapt ends.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // Exiting with aapt's own code makes the exec step, and so the build, fail.
        if (rc != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(rc); }
    }

    /** A resource folder holding only the id items of the given one's values. */
    static Path idsOnly(Path res, Path out) throws IOException {
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        try (Stream<Path> s = Files.walk(res.resolve("values"))) {
            for (Path xml : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                // The pattern only matches self-closing items; an id written as an item with a
                // separate closing tag is not copied.
                Matcher m = Pattern.compile("<item [^>]*type=\"id\"[^>]*/>").matcher(Files.readString(xml));
                while (m.find()) ids.append("    ").append(m.group()).append('\n');
            }
        }
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/ids.xml"), ids.append("</resources>\n").toString());
        return out;
    }

    static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || (classesOnly && name.startsWith("META-INF/"))) continue;
                Path out = dest.resolve(name).normalize();
                // Entries whose normalized path leaves dest, such as one named ../x, are not
                // written.
                if (!out.startsWith(dest)) continue;
                // When several jars hold the same class, the copy with the newest entry time ends
                // up on disk. An entry whose time is unknown (-1) never replaces a file that
                // already exists.
                if (Files.exists(out) && Files.getLastModifiedTime(out).toMillis() >= e.getTime()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                // Giving the file the entry's time lets the check above compare against it on the
                // next run.
                if (e.getTime() != -1) Files.setLastModifiedTime(out, FileTime.fromMillis(e.getTime()));
            }
        }
    }
}
