/*
 * Extends Item with the inventory slots it occupies and the action strings tied to it; both lists
 * are stored and returned as given, without copying. The Item-copying constructor reuses the
 * source item's name, lore, enchantment map and flag list, so changes made through one object show
 * in the other, while slots and actions start fresh.
 */
package it.fennefen.qlib.menus.items;

import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Item with slot positions and action strings; slots stay null until set, actions start empty.
 */
public class MenuItem extends Item {

    private List<Integer> slots;
    private List<String> actions = new ArrayList<>();

    public MenuItem(Item item){
        super(item.getName(), item.getLore(), item.getMaterial(), item.getData(), item.getAmount(), item.getEnchantments(), item.getFlags());
    }

    public MenuItem(Message name, MultilineMessage lore, Material material, short data, int amount, Map<Enchantment, Integer> enchantments, List<ItemFlag> flags) {
        super(name, lore, material, data, amount, enchantments, flags);
    }

    public MenuItem(Message name, MultilineMessage lore, Material material) {
        super(name, lore, material);
    }

    public MenuItem(Message name, Material material) {
        super(name, material);
    }

    public List<Integer> getSlots() {
        return slots;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setSlots(List<Integer> slots) {
        // A null or empty list is stored as is; MenuConfigurationItem checks for both before
        // falling back to a single slot.
        this.slots = slots;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

}
