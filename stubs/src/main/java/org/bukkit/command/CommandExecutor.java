// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.command;

/**
 * Runs a command.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
