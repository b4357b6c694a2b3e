// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.command;

/**
 * A command, as handed to its executor.
 */
public class Command {
}
