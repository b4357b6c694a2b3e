// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The running server, reached through {@link Bukkit}.
 */
public interface Server {

    PluginManager getPluginManager();

    /**
     * @return false when no command has the first word as its name
     */
    boolean dispatchCommand(CommandSender sender, String commandLine);

    ConsoleCommandSender getConsoleSender();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    ScoreboardManager getScoreboardManager();

    List<World> getWorlds();
}
