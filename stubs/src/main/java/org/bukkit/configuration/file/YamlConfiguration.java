// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/**
 * A whole YAML file; parsing is SnakeYAML's.
 */
public class YamlConfiguration extends ConfigurationSection {

    private YamlConfiguration(Object root) {
        super(root instanceof Map ? (Map<?, ?>) root : null);
    }

    /**
     * A file that cannot be read gives an empty configuration, after the error is printed.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            e.printStackTrace();
            return new YamlConfiguration(null);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        // Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
        return new YamlConfiguration(new Yaml().load(reader));
    }
}
