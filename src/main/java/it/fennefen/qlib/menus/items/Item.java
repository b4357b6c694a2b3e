/*
 * Describes an inventory item as a template: a name Message, a multi-line lore, material, data
 * value, amount, enchantments and item flags. toItemStack builds a fresh Bukkit ItemStack from it,
 * filling placeholders into cloned name and lore so the template stays unchanged and can be
 * rendered again with other values. Fields are protected so subclasses can replace enchantments
 * and flags after the constructor runs.
 */
package it.fennefen.qlib.menus.items;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {

    protected Message name;
    protected MultilineMessage lore;
    protected Material material;
    protected short data;
    protected int amount;

    protected Map<Enchantment, Integer> enchantments;
    protected List<ItemFlag> flags;

    public Item(Message name, MultilineMessage lore, Material material, short data, int amount, Map<Enchantment, Integer> enchantments, List<ItemFlag> flags){
        this.name = name;
        this.lore = lore;
        this.material = material;
        this.data = data;
        this.amount = amount;
        this.enchantments = enchantments;
        this.flags = flags;
    }

    public Item(Message name, MultilineMessage lore, Material material){
        // Defaults are data 0 and amount 1, no enchantments (addEnchantment can add some) and no
        // flags.
        this(name, lore, material, (short) 0, 1, new HashMap<>(), Collections.emptyList());
    }

    public Item(Message name, Material material){
        // Lore is an empty MultilineMessage, so the rendered item gets an empty lore list.
        this(name, new MultilineMessage(Collections.emptyList()), material, (short) 0, 1, new HashMap<>(), Collections.emptyList());
    }

    public ItemStack toItemStack(Map<String, String> placeholders){
        // Placeholder keys are given without the %: {"player": "Steve"} turns "%player" into
        // "Steve".
        Message newName = name.clone().setVariable(placeholders);
        MultilineMessage newLore = lore.clone().setVariable(placeholders);

        ItemStack itemStack = new ItemStack(material, amount, data);
        ItemMeta meta = itemStack.getItemMeta();

        for(Enchantment ench : enchantments.keySet()){
            // true ignores the enchantment's level limit, so configured levels above the normal
            // maximum are kept.
            meta.addEnchant(ench, enchantments.get(ench), true);
        }
        meta.setDisplayName(newName.toString());
        meta.setLore(newLore.toStringList());
        // Flags are skipped entirely while QLib reports oldVersionsLock.
        if(!QLib.getPlugin().oldVersionsLock())
            flags.forEach(meta::addItemFlags);
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    public ItemStack toItemStack(){
        return toItemStack(Collections.emptyMap());
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Needs a mutable map: the shorter constructors supply a HashMap, but a map passed to the
        // full constructor is used as is, and an immutable one makes this put throw
        // UnsupportedOperationException.
        enchantments.put(enchantment, level);
    }
    
    public Message getName() {
        return name;
    }

    public MultilineMessage getLore() {
        return lore;
    }

    public Material getMaterial() {
        return material;
    }

    public short getData() {
        return data;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the live map; MenuItem(Item) shares it with the new item.
     */
    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    public List<ItemFlag> getFlags() {
        return flags;
    }
}
