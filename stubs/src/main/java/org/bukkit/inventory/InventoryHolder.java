// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.inventory;

/**
 * Something that owns an inventory.
 */
public interface InventoryHolder {
}
