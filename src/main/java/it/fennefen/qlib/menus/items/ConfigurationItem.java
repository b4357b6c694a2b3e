/*
 * Builds an Item from the configuration section at path, reading name, lore, material, data,
 * amount, enchantments and flags. The material must be an exact Material constant name, and data
 * is narrowed to short.
 */
package it.fennefen.qlib.menus.items;

import it.fennefen.qlib.configuration.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ConfigurationItem extends Item {
    
    private Configuration config;
    private String path;
    
    public ConfigurationItem(Configuration config, String path){
        // Enchantments and flags cannot be read before super returns because the helpers need
        // config and path, so empty placeholders are passed and replaced below.
        super(config.getMessage(path + ".name"), config.getMultilineMessage(path + ".lore"), Material.valueOf(config.getString(path + ".material")), (short) config.getInt(path + ".data"), config.getInt(path + ".amount"), Collections.emptyMap(), Collections.emptyList());
        this.config = config;
        this.path = path;
        
        this.enchantments = getEnchantmentsFromConfig();
        this.flags = getFlagsFromConfig();
    }
    
    private Map<Enchantment, Integer> getEnchantmentsFromConfig(){
        Map<Enchantment, Integer> enchants = new HashMap<>();
        
        List<String> ench = config.getStringList(path + ".enchantments");
        if(ench != null){
            for(String s : ench){
                // Each entry is NAME-LEVEL: "DURABILITY-3" maps
                // Enchantment.getByName("DURABILITY") to 3; an entry without '-' or with a
                // non-numeric level throws.
                String[] split = s.split("-");
                enchants.put(Enchantment.getByName(split[0]), Integer.parseInt(split[1]));
            }
        }
        
        return enchants;
    }
    
    private List<ItemFlag> getFlagsFromConfig(){
        List<ItemFlag> flags = new ArrayList<>();
        
        List<String> sFlags = config.getStringList(path + ".flags");
        for(String s : sFlags ){
            // Each string must match an ItemFlag constant exactly, or valueOf throws
            // IllegalArgumentException.
            flags.add(ItemFlag.valueOf(s));
        }
        return flags;
    }

    public Configuration getConfig() {
        return config;
    }

    public String getPath() {
        return path;
    }
}
