// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.text.translation.I18n, not part of the mod.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** Translates keys through every assets/&lt;ns&gt;/lang/en_us.lang found on the classpath. */
public final class I18n {
    private static Map<String, String> table;

    private I18n() {}

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<>();
            try {
                ClassLoader cl = I18n.class.getClassLoader();
                Enumeration<URL> roots = cl.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        java.io.File[] dirs = new java.io.File(root.toURI()).listFiles();
                        for (java.io.File ns : dirs == null ? new java.io.File[0] : dirs) {
                            java.io.File lang = new java.io.File(ns, "lang/en_us.lang");
                            if (lang.isFile()) read(lang.toURI().toURL());
                        }
                    }
                }
                for (String ns : new String[] {"minecraft", "byg"}) {
                    Enumeration<URL> jars = cl.getResources("assets/" + ns + "/lang/en_us.lang");
                    while (jars.hasMoreElements()) read(jars.nextElement());
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return table;
    }

    private static void read(URL url) throws java.io.IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                // Values are stored as written, whereas the game's language map rewrites numeric
                // %d and %f placeholders to %s, so here a %d or %f key given a string argument
                // gives the format-error text.
                if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }

    public static boolean func_94522_b(String key) { return table().containsKey(key); }

    public static String func_74838_a(String key) {
        String s = table().get(key);
        return s == null ? key : s;
    }

    public static String func_74837_a(String key, Object... args) {
        String s = func_74838_a(key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }
}
