/*
 * Keeps a registry of Menu objects in registration order and finds them either by an open
 * InventoryView or by name. Registering and removing are logged through QLib's Logs without
 * forcing console output; the list accepts duplicates and getMenus returns it live.
 */
package it.fennefen.qlib.menus;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.menus.objects.Menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class MenuManager {
    
    private QLib plugin;
    
    private List<Menu> menus;
    
    public MenuManager(){
        this.plugin = QLib.getPlugin();
        this.menus = new ArrayList<>();
    }
    
    public void registerMenu(Menu menu){
        menus.add(menu);
        plugin.getLogs().infoLog("Registered menus " + menu.getName(), false);
    }

    public void registerAndOpen(Menu menu, Player player){
        registerMenu(menu);
        menu.openInventory(player);
    }
    
    public Menu getMenu(InventoryView view){
        for(Menu menu : menus){
            // Returns the first registered menu whose views contain this view; null when none
            // does.
            if(menu.getViews().contains(view))
                return menu;
        }
        return null;
    }

    public Menu getMenu(String name){
        for(Menu menu : menus){
            // Name match ignores case, and the first registered menu with that name wins.
            if(menu.getName().equalsIgnoreCase(name))
                return menu;
        }
        return null;
    }

    public void removeMenu(Menu menu){
        menus.remove(menu);
        plugin.getLogs().infoLog("Removed menus " + menu.getName(), false);
    }
    
    public List<Menu> getMenus() {
        return menus;
    }
}
