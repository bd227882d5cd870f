/*
 * Prepares Android library resources and R classes for an aapt 1 build, one step per run, chosen
 * by the first argument. prepare reads each listed AAR as a single stream. It merges the AAR's
 * jars into the class output, keeps its manifest and R.txt, and copies its res files after
 * dropping folders above the SDK limit and rewriting newer XML syntax; the -S arguments and
 * library packages it finds go to target/aar. pad turns the app's public id declarations into one
 * generated values file. lib-r reads the generated app R and the packages.txt that prepare wrote,
 * so prepare must run before lib-r.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by maven-antrun-plugin (single-file Java program).
 *
 * prepare  BASEDIR TARGET MAXSDK   unpack the AARs listed by the dependency plugin onto the class path,
 *                                  extract their res (rewritten for aapt 1) and write aapt.properties
 * pad      BASEDIR TARGET          pin every resource type and pad each pinned type for aapt 1's public rules
 * lib-r    BASEDIR TARGET PACKAGE   make the app R's nested classes non-final, drop the pad fillers, write an R per library package
 */
public class AndroidRes {
    public static void main(String[] args) throws Exception {
        // Missing arguments fail with an ArrayIndexOutOfBoundsException, and an unknown command
        // fails with an IllegalArgumentException naming it; MAXSDK must parse as an int.
        switch (args[0]) {
            case "prepare": prepare(Paths.get(args[1]), Paths.get(args[2]), Integer.parseInt(args[3])); break;
            case "pad": pad(Paths.get(args[1]), Paths.get(args[2])); break;
            case "lib-r": libR(Paths.get(args[1]), Paths.get(args[2]), args[3]); break;
            default: throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- prepare

    static void prepare(Path base, Path target, int maxSdk) throws IOException {
        // Both lists are optional: a missing or blank list file is skipped. With no AARs,
        // aapt.properties still gets an empty aar.res.args= and packages.txt is written empty.
        Path aarDir = target.resolve("aar");
        List<String> resArgs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Main AARs unpack into target/classes and test AARs into target/test-classes. Only main
        // AARs give res arguments and packages, because the check below tests the destination
        // name.
        for (String[] list : new String[][]{{"main-aars.txt", "classes"}, {"test-aars.txt", "test-classes"}}) {
            Path listFile = aarDir.resolve(list[0]);
            if (!Files.exists(listFile)) continue;
            String text = new String(Files.readAllBytes(listFile), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) continue;
            Path classes = target.resolve(list[1]);
            Files.createDirectories(classes);
            // Paths are split on the platform path separator. The folder name is the file name
            // without .aar, so /repo/lib-1.0.aar unpacks into target/aar/lib-1.0; two AARs with
            // the same file name share a folder.
            for (String aar : text.split(File.pathSeparator)) {
                String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
                Path out = aarDir.resolve(name);
                unpackAar(Paths.get(aar), out, classes, maxSdk);
                if (list[1].equals("classes")) {
                    if (Files.isDirectory(out.resolve("res"))) resArgs.add("-S " + out.resolve("res"));
                    String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                    Path rTxt = out.resolve("R.txt");
                    // A package is recorded once, and only when the manifest names one and the AAR
                    // ships a non-empty R.txt.
                    if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0 && !packages.contains(pkg)) packages.add(pkg);
                }
            }
        }
        try (Writer w = Files.newBufferedWriter(aarDir.resolve("aapt.properties"))) {
            // Each res folder becomes one space-joined -S argument, e.g. aar.res.args=-S
            // <target>/aar/lib-1.0/res. The properties format reads a backslash as an escape, so
            // Windows separators are written as forward slashes.
            w.write("aar.res.args=" + String.join(" ", resArgs).replace("\\", "/") + "\n");
        }
        // One package per line, in first-seen order; lib-r reads this file.
        Files.write(aarDir.resolve("packages.txt"), packages);
    }

    /**
     * Each entry is read in order from the open AAR stream. Jars are unpacked straight from it,
     * the manifest and R.txt are copied, res files at depth two are written, and every other entry
     * is dropped.
     */
    static void unpackAar(Path aar, Path out, Path classes, int maxSdk) throws IOException {
        Files.createDirectories(out);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(new ZipInputStream(new NonClosing(zin)), classes);
                } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    copy(zin, out.resolve(n));
                } else if (n.startsWith("res/")) {
                    String[] parts = n.split("/");
                    if (parts.length != 3 || tooNew(parts[1], maxSdk)) continue;
                    byte[] data = readAll(zin);
                    // Only XML is rewritten; images and other files are written as read.
                    if (n.endsWith(".xml")) data = fixXml(parts[1], data);
                    Path p = out.resolve(n);
                    Files.createDirectories(p.getParent());
                    Files.write(p, data);
                }
            }
        }
    }

    /**
     * Finds the first -v<digits> followed by a dash or the end. With maxSdk 19, values-v21 gives
     * 21 > 19 and is too new, while values and values-v19 are kept.
     */
    static boolean tooNew(String dir, int maxSdk) {
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) > maxSdk;
    }

    /**
     * Copies each jar file into the class folder under its own path, so a later jar overwrites a
     * same-named class from an earlier one. Directories are skipped, and so are META-INF files
     * ending in .SF, since && binds tighter than ||.
     */
    static void unpackJar(ZipInputStream jar, Path classes) throws IOException {
        ZipEntry e;
        while ((e = jar.getNextEntry()) != null) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
            Path p = classes.resolve(e.getName());
            copy(jar, p);
        }
    }

    /** Rewrites aapt2-only syntax into what aapt 1 reads. */
    static byte[] fixXml(String dir, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        // In values folders, a bare id element becomes an id item, and the format attribute is
        // dropped from android: attrs in either attribute order. A percent dimen becomes a
        // fraction item, e.g. <dimen name="w">50%</dimen> turns into <item name="w" type="dimen"
        // format="fraction">50%</item>.
        if (dir.startsWith("values")) {
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
            // In every other XML, each "@id/ reference becomes "@+id/, which declares the id where
            // it is used.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Returns the value of the first package attribute, or null when the manifest is missing
        // or has none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- pad

    static final List<String> ALL_TYPES = Arrays.asList("anim", "animator", "array", "attr", "bool", "color", "dimen",
            "drawable", "font", "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap", "plurals", "raw",
            "string", "style", "transition", "xml");

    /**
     * Reads only the app's src/main/res/values files; the output file is replaced on every run.
     */
    static void pad(Path base, Path target) throws IOException {
        // Maps each type name to the type byte of its pinned ids, in first-seen order.
        Map<String, Integer> typeIds = new LinkedHashMap<>();
        // Holds the distinct entry indices pinned for each type; a repeated index counts once.
        Map<String, Set<Integer>> pinned = new HashMap<>();
        Map<String, Integer> maxIndex = new HashMap<>();
        Pattern pub = Pattern.compile("<public\\s+type=\"([^\"]+)\"\\s+name=\"([^\"]+)\"\\s+id=\"0x([0-9a-fA-F]{8})\"");
        Path values = base.resolve("src/main/res/values");
        List<Path> files;
        // Files are read in sorted path order, so the first-seen type order stays the same across
        // runs.
        try (Stream<Path> st = Files.list(values)) { files = st.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher m = pub.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            while (m.find()) {
                // The 8 hex digits split into package, type and entry: 0x7f040012 gives type 0x04
                // and entry 0x0012 = 18.
                long id = Long.parseLong(m.group(3), 16);
                int type = (int) ((id >> 16) & 0xff), entry = (int) (id & 0xffff);
                Integer old = typeIds.put(m.group(1), type);
                // All ids of one type must share a type byte; a conflict stops the build.
                if (old != null && old != type) throw new IllegalStateException("type " + m.group(1) + " pinned at two ids");
                pinned.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(entry);
                maxIndex.merge(m.group(1), entry, Math::max);
            }
        }
        // New type bytes start just above the highest pinned one, or at 1 when nothing is pinned,
        // so they never reuse a pinned byte. With highest 0x04, unpinned types get 0x05, 0x06 and
        // so on in ALL_TYPES order.
        int next = typeIds.values().stream().max(Integer::compare).orElse(0) + 1;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String t : ALL_TYPES) {
            if (typeIds.containsKey(t)) continue;
            // Each unpinned type gets entry 0 pinned to a placeholder named aapt_pin_<type>, plus
            // a filler that declares that name.
            sb.append(String.format("  <public type=\"%s\" name=\"aapt_pin_%s\" id=\"0x7f%02x0000\"/>\n", t, t, next++));
            sb.append(filler(t, "aapt_pin_" + t));
        }
        for (Map.Entry<String, Integer> e : typeIds.entrySet()) {
            String t = e.getKey();
            // Adds one filler per unused index up to the highest pinned one: entries {0, 3, 5}
            // give 5 + 1 - 3 = 3 fillers, matching the free indices 1, 2 and 4.
            int fillers = maxIndex.get(t) + 1 - pinned.get(t).size();
            for (int i = 0; i < fillers; i++) sb.append(filler(t, "aapt_pad_" + t + "_" + i));
        }
        sb.append("</resources>\n");
        Path out = target.resolve("aapt/pad-res/values/aapt_pad.xml");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String filler(String type, String name) {
        switch (type) {
            case "attr": return "  <attr name=\"" + name + "\" format=\"integer\"/>\n";
            case "id": return "  <item type=\"id\" name=\"" + name + "\"/>\n";
            case "style": return "  <style name=\"" + name + "\"/>\n";
            case "string": return "  <string name=\"" + name + "\"></string>\n";
            case "array": return "  <array name=\"" + name + "\"/>\n";
            case "plurals": return "  <plurals name=\"" + name + "\"><item quantity=\"other\"></item></plurals>\n";
            default: return "  <item type=\"" + type + "\" name=\"" + name + "\">@null</item>\n";
        }
    }

    // ---------------------------------------------------------------- lib-r

    static void libR(Path base, Path target, String appPackage) throws IOException {
        // Expects the app R generated under target/generated-sources/r before this runs; a missing
        // file throws.
        Path gen = target.resolve("generated-sources/r");
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = new String(Files.readAllBytes(appR), StandardCharsets.UTF_8);
        // Removing final from the nested classes lets the library R classes written below extend
        // them.
        r = r.replace("public static final class ", "public static class ");
        // The pad fillers only hold places in the resource table; the code never names them.
        r = r.replaceAll("(?m)^\\s*public static final int aapt_pad_\\w+=0x[0-9a-fA-F]+;\\R", "");
        Files.write(appR, r.getBytes(StandardCharsets.UTF_8));
        List<String> kinds = new ArrayList<>();
        // Nested class names come from the rewritten text, so each resource kind in the app R gets
        // a matching class.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        // packages.txt must exist. When buildtools/r-packages.txt exists, its trimmed non-blank
        // lines are added; a package listed in both is written twice with the same content.
        List<String> packages = new ArrayList<>(Files.readAllLines(target.resolve("aar/packages.txt")));
        Path extra = base.resolve("buildtools/r-packages.txt");
        if (Files.exists(extra)) for (String l : Files.readAllLines(extra)) if (!l.trim().isEmpty()) packages.add(l.trim());
        for (String pkg : packages) {
            // The app package is skipped so its own R is not overwritten.
            if (pkg.equals(appPackage)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // For example, kinds [attr, string] give a final attr extending <app>.R.attr and a
            // final string extending <app>.R.string, so library code's R.string.x reaches the
            // app's field through inheritance.
            for (String k : kinds) sb.append("    public static final class ").append(k).append(" extends ")
                    .append(appPackage).append(".R.").append(k).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- io

    static byte[] readAll(InputStream in) throws IOException {
        // Reads up to the end of the stream; on a ZipInputStream that is the end of the current
        // entry.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void copy(InputStream in, Path p) throws IOException {
        // Creates any missing parent folders and replaces an existing file.
        Files.createDirectories(p.getParent());
        Files.write(p, readAll(in));
    }

    /**
     * close does nothing, so the wrapped stream stays open for its owner.
     */
    static class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() {}
    }
}
