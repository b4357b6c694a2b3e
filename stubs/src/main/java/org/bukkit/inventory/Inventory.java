// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.inventory;

/**
 * A titled set of item slots.
 */
public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }
}
