// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit;

/**
 * A few of the game's materials.
 */
public enum Material {
    STONE, DIRT, PAPER, BOOK, CHEST, BARRIER, DIAMOND, DIAMOND_SWORD, STAINED_GLASS_PANE
}
