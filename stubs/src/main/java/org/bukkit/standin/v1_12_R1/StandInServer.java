// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.standin.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The host: a plain server with one world. It loads plugins from description files on the class
 * path, keeps their data under plugins/NAME in its folder and runs their commands.
 */
public class StandInServer implements Server {

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();

    /**
     * Becomes the server that {@link Bukkit} hands its calls to.
     */
    public StandInServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /**
     * Starts a server in the working directory, enables QLib from its plugin.yml and runs each
     * line of standard input as a console command.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(System.getProperty("user.dir")));
        server.loadPlugin("plugin.yml");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty() && !server.dispatchCommand(server.getConsoleSender(), line.trim()))
                System.out.println("Unknown command.");
        }
    }

    /**
     * Loads the plugin that a description file on the class path names (name, main, commands),
     * registers it and enables it. Its bundled resources are those beside that file.
     */
    public JavaPlugin loadPlugin(String descriptionFile) throws Exception {
        YamlConfiguration description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(descriptionFile)) {
            if (in == null)
                throw new IllegalArgumentException("No " + descriptionFile + " on the class path");
            description = YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        ConfigurationSection commands = description.getConfigurationSection("commands");
        plugin.init(name, new File(new File(folder, "plugins"), name),
                descriptionFile.substring(0, descriptionFile.lastIndexOf('/') + 1),
                commands == null ? Collections.<String>emptySet() : commands.getKeys(false));
        pluginManager.addPlugin(plugin);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /**
     * Puts a new player into the world.
     */
    public Player join(String name) {
        Player player = new Player(name);
        world.getPlayers().add(player);
        return player;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        return false;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped and any size is accepted here, unlike Bukkit, which keeps the owner
        // as the inventory's holder and throws when the size is not a multiple of 9.
        return new Inventory(title, size);
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }
}
