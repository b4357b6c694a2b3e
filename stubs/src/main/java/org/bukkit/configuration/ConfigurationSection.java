// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A section of YAML values, read by dotted paths such as "items.close.name".
 */
public class ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public ConfigurationSection(Map<?, ?> map) {
        if (map != null)
            map.forEach((key, value) -> values.put(String.valueOf(key), value));
    }

    /**
     * Lists the section's own keys in file order; deep listing is not served.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0)
            return values.get(path);
        ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
        return section == null ? null : section.get(path.substring(dot + 1));
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * @return 0 when the path holds no number
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * @return an empty list when the path holds no list
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        for (Object value : getList(path))
            if (value != null)
                list.add(value.toString());
        return list;
    }

    /**
     * @return an empty list when the path holds no list; entries that are no numbers are left out
     */
    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<>();
        for (Object value : getList(path))
            if (value instanceof Number)
                list.add(((Number) value).intValue());
        return list;
    }

    private List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }
}
