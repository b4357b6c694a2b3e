// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * An item's name, lore, enchantments and flags.
 */
public class ItemMeta {

    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Stores any level, ignoring ignoreLevelRestriction, and returns true only for a new
        // enchantment; Bukkit checks the level range and counts a changed level too.
        return enchants.put(enchantment, level) == null;
    }

    public void addItemFlags(ItemFlag... flags) {
        for (ItemFlag flag : flags)
            itemFlags.add(flag);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public Map<Enchantment, Integer> getEnchants() {
        return enchants;
    }

    public Set<ItemFlag> getItemFlags() {
        return itemFlags;
    }
}
