/*
 * Routes inventory click and close events to menus held by the menu manager. A click in a titled
 * inventory that belongs to a known menu view is always cancelled; if the top inventory was
 * clicked, each action string of the item shown in that slot is passed to the action manager in
 * list order. On close, the view is dropped from its menu, and a menu with DELETE_ON_CLOSE is
 * removed from the manager once its last view is gone.
 */
package it.fennefen.qlib.menus.listeners;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.menus.MenuManager;
import it.fennefen.qlib.menus.Option;
import it.fennefen.qlib.menus.items.MenuItem;
import it.fennefen.qlib.menus.objects.Menu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class MenuListener implements Listener {

    private QLib plugin;
    private MenuManager menuManager;

    public MenuListener(QLib plugin) {
        this.plugin = plugin;
        // The menu manager is read once here, so the listener must be built after the plugin's
        // menu manager exists.
        this.menuManager = plugin.getMenuManager();
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if ( event.getClickedInventory() == null ) return;
        Inventory inventory = event.getClickedInventory();
        Player player = (Player) event.getWhoClicked();

        // Untitled inventories are skipped before any menu lookup is made.
        if ( emptyOrNull(inventory.getTitle()) ) return;
        Menu menu = this.menuManager.getMenu(event.getView());
        if ( menu == null ) return;

        // Cancelling comes before the PlayerInventory check, so while a menu is open, clicks in
        // the player's own inventory are blocked too.
        event.setCancelled(true);
        if ( inventory instanceof PlayerInventory )
            return;

        // Uses the raw slot of the clicked top inventory and the item this view shows there.
        MenuItem item = menu.getItemFromSlot(event.getView(), event.getSlot());
        if ( item == null ) return;

        for ( String action : item.getActions() ) {
            // Each action gets the menu's own plugin, which can be a plugin other than QLib.
            this.plugin.getActionManager().executeAction(player, action, menu, menu.getPlugin());
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if ( event.getInventory() == null ) return;
        Inventory inventory = event.getInventory();
        if ( emptyOrNull(inventory.getTitle()) ) return;
        Menu menu = this.menuManager.getMenu(event.getView());
        if ( menu == null ) return;
        // The view is dropped first; the menu is deleted only once no other player views it.
        menu.removeView(event.getView());

        if ( menu.getOptions().contains(Option.DELETE_ON_CLOSE) && menu.getViews().isEmpty() )
            this.menuManager.removeMenu(menu);
    }

    private boolean emptyOrNull(String str) {
        return str == null || str.isEmpty();
    }

}
