// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.inventory;

/**
 * A player's own inventory.
 */
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super("Inventory", 36);
    }
}
