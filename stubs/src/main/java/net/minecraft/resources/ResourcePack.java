// Stand-in for the host's resource packs: finds the files under a folder of the classpath, in folders and jars.
package net.minecraft.resources;

import com.google.common.io.Resources;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public class ResourcePack {
    /**
     * The host's ResourcePack reads a single pack, but this static lookup merges every classpath
     * location of root into path keys sorted by the TreeMap. A jar contributes each entry that
     * matches pattern, even outside root.
     */
    public static Map<String, URL> find(String root, String pattern) {
        Map<String, URL> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourcePack.class.getClassLoader().getResources(root))) {
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection jar = (JarURLConnection) url.openConnection();
                    for (JarEntry entry : Collections.list(jar.getJarFile().entries()))
                        if (entry.getName().matches(pattern)) found.put(entry.getName(), new URL("jar:" + jar.getJarFileURL() + "!/" + entry.getName()));
                    continue;
                }
                Path dir = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = (root.isEmpty() ? "" : root + "/") + dir.relativize(file).toString().replace('\\', '/');
                        if (name.matches(pattern)) found.put(name, file.toUri().toURL());
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Couldn't list " + root, e);
        }
        return found;
    }
    public static JsonElement readJson(URL url) {
        try {
            return JsonParser.parseString(Resources.toString(url, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't read " + url, e);
        }
    }
}
