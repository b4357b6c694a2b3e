// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.scoreboard;

/**
 * Where an objective is shown.
 */
public enum DisplaySlot {
    SIDEBAR
}
