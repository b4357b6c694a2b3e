/*
 * Loads one YAML file from the plugin's data folder once, in the constructor, and answers every
 * lookup from that single in-memory YamlConfiguration, so edits made to the file on disk
 * afterwards are not seen. Message lookups wrap the string or string list in a new object on each
 * call.
 */
package it.fennefen.qlib.configuration;

import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;
import it.fennefen.qlib.objects.QLibPlugin;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plugin's NAME.yml in its data folder; the plugin's bundled NAME.yml is saved there first when
 * the file does not exist yet, so admins can edit it.
 */
public class YAMLConfiguration implements Configuration {

    private YamlConfiguration configuration;

    public YAMLConfiguration(String name, QLibPlugin plugin) {
        File file = new File(plugin.getDataFolder(), name + ".yml");
        // saveResource with false does not overwrite, and this check skips it when a copy already
        // exists, so an edited file survives the next enable.
        if (!file.exists())
            plugin.saveResource(name + ".yml", false);
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public String getString(String path) {
        return configuration.getString(path);
    }

    @Override
    public int getInt(String path) {
        return configuration.getInt(path);
    }

    @Override
    public List<String> getStringList(String path) {
        return configuration.getStringList(path);
    }

    /**
     * Not part of Configuration, so callers need a YAMLConfiguration reference to use it.
     */
    public List<Integer> getIntegerList(String path) {
        return configuration.getIntegerList(path);
    }

    @Override
    public Message getMessage(String path) {
        return new Message(getString(path));
    }

    @Override
    public MultilineMessage getMultilineMessage(String path) {
        return new MultilineMessage(getStringList(path));
    }

    public YamlConfiguration getConfiguration() {
        return configuration;
    }
}
