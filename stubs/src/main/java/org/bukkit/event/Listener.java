// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.event;

/**
 * Marks a class whose {@link EventHandler} methods receive events.
 */
public interface Listener {
}
