// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/**
 * A few of the game's enchantments, found by name.
 */
public class Enchantment {

    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String getName() {
        return name;
    }

    /**
     * @return null for an unknown name
     */
    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }
}
