// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * A plugin's main class. The server gives it its name, data folder, commands and the class path
 * folder of its description file, where its bundled resources are.
 */
public class JavaPlugin implements Plugin {

    private String name;
    private File dataFolder;
    private String resourceFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void init(String name, File dataFolder, String resourceFolder, Collection<String> commandNames) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.resourceFolder = resourceFolder;
        commandNames.forEach(command -> commands.put(command.toLowerCase(), new PluginCommand()));
    }

    public void onEnable() {
    }

    @Override
    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * @return null when the description file names no such command
     */
    public PluginCommand getCommand(String name) {
        // Aliases and the "plugin:command" form are not looked up, unlike Bukkit.
        return commands.get(name.toLowerCase());
    }

    /**
     * Copies a bundled resource into the data folder, keeping a file already there unless replace
     * is set.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourceFolder + resourcePath)) {
            if (in == null)
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            // An existing file is kept silently; Bukkit logs a warning.
            if (out.exists() && !replace)
                return;
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
