/*
 * Builds a MenuItem from the configuration section at path: the same name, lore, material, data,
 * amount, enchantments and flags as ConfigurationItem, plus the actions list and the slots the
 * item occupies. Slots come from the slots list, or from a single slot value when that list is
 * missing or empty. Flags are left empty while QLib reports oldVersionsLock.
 */
package it.fennefen.qlib.menus.items;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.configuration.YAMLConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class MenuConfigurationItem extends MenuItem {

    private YAMLConfiguration config;
    private String path;

    public MenuConfigurationItem(YAMLConfiguration config, String path){
        // Placeholder enchantments and flags go to super because the helpers need config and path;
        // they are replaced right after.
        super(config.getMessage(path + ".name"), config.getMultilineMessage(path + ".lore"), Material.valueOf(config.getString(path + ".material")), (short) config.getInt(path + ".data"), config.getInt(path + ".amount"), Collections.emptyMap(), Collections.emptyList());
        this.path = path;
        this.config = config;

        this.enchantments = getEnchantmentsFromConfig();
        this.flags = getFlagsFromConfig();

        setActions(config.getStringList(path + ".actions"));
        setSlots(config.getIntegerList(path + ".slots"));

        // A section with "slot: 4" and no slots list ends up with slots [4].
        if(getSlots() == null || getSlots().size() == 0){
            List<Integer> list = new ArrayList<>();
            list.add(config.getInt(path + ".slot"));
            setSlots(list);
        }
    }

    private Map<Enchantment, Integer> getEnchantmentsFromConfig(){
        Map<Enchantment, Integer> enchants = new HashMap<>();

        List<String> ench = config.getStringList(path + ".enchantments");
        if(ench != null){
            for(String s : ench){
                String[] split = s.split("-");
                // Entry format NAME-LEVEL, split on '-' using the first two parts; a missing level
                // part or a non-numeric level throws.
                enchants.put(Enchantment.getByName(split[0]), Integer.parseInt(split[1]));
            }
        }

        return enchants;
    }

    private List<ItemFlag> getFlagsFromConfig(){
        if(QLib.getPlugin().oldVersionsLock())
            return Collections.emptyList();

        List<ItemFlag> flags = new ArrayList<>();

        List<String> sFlags = config.getStringList(path + ".flags");
        for(String s : sFlags ){
            flags.add(ItemFlag.valueOf(s));
        }
        return flags;

    }

    public YAMLConfiguration getConfig() {
        return config;
    }

    public String getPath() {
        return path;
    }
}
