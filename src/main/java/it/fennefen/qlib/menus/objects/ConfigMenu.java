/*
 * Builds a menu from a YAML configuration: the title comes from the name message, the row count
 * from rows, and one configuration item is added for each direct child key of the items section.
 */
package it.fennefen.qlib.menus.objects;

import it.fennefen.qlib.configuration.YAMLConfiguration;
import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.menus.items.MenuConfigurationItem;
import it.fennefen.qlib.objects.QLibPlugin;

import org.bukkit.configuration.ConfigurationSection;

public class ConfigMenu extends Menu {

    private YAMLConfiguration config;

    public ConfigMenu(QLibPlugin plugin, String name, YAMLConfiguration config) {
        // The title and row count given to super are overwritten by the next two lines.
        super(plugin, name, new Message(""), 1);
        this.config = config;
        setTitle(this.config.getMessage("name"));
        setRows(this.config.getInt("rows"));
        loadItems();
    }

    private void loadItems() {
        ConfigurationSection sec = this.config.getConfiguration().getConfigurationSection("items");
        // A configuration without an items section gives an empty menu.
        if ( sec == null ) return;
        for ( String key : sec.getKeys(false) ) {
            addItem(new MenuConfigurationItem(this.config, "items." + key));
        }
    }
}
