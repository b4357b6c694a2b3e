// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.plugin;

/**
 * A plugin the server has loaded.
 */
public interface Plugin {

    String getName();
}
