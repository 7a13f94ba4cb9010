// Stand-in for the Bukkit API, written for this project from StaffChat's calls; a server provides the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The values of a config.yml; a key missing there is read from the plug-in's bundled defaults. */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();

    public FileConfiguration(File file, URL defaults) {
        try {
            this.values = file.exists() ? read(file.toURI().toURL()) : Map.of();
            this.defaults = defaults == null ? Map.of() : read(defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? Map.of() : map;
        }
    }

    private Object get(String path) {
        // Top-level keys only; Bukkit also follows dotted paths.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        // Bundled defaults come before def here; Bukkit gives def for a missing key.
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public Options options() {
        return options;
    }

    public static class Options {
        // Only saving a config copies the defaults into it, and this stand-in never saves one.
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
