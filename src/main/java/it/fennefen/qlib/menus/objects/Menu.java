/*
 * Holds a menu definition (title, rows, items, placeholders, options) and tracks every open
 * InventoryView together with the items that view showed by slot. openInventory builds a fresh
 * inventory on each call, substitutes placeholders into the title and item stacks, opens it for
 * the player and records the view. getItemFromSlot looks items up through that record, and
 * removeView forgets it. Items and placeholders registered later affect only later openings.
 */
package it.fennefen.qlib.menus.objects;

import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.menus.Option;
import it.fennefen.qlib.menus.items.MenuConfigurationItem;
import it.fennefen.qlib.menus.items.MenuItem;
import it.fennefen.qlib.objects.QLibPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Menu {

    private QLibPlugin plugin;

    private String name;
    protected Message title;
    protected int rows;

    private List<MenuItem> items;
    private Map<String, String> placeholders;
    private List<Option> options;

    private List<InventoryView> views;
    /**
     * A snapshot per view keeps click lookups matched to what that player saw, even when some
     * items were skipped through removedItems.
     */
    private Map<InventoryView, Map<Integer, MenuItem>> shownItems;

    public Menu(QLibPlugin plugin, String name, Message title, int rows) {
        this.plugin = plugin;
        this.name = name;
        this.title = title;
        this.rows = rows;
        this.items = new ArrayList<>();
        this.placeholders = new HashMap<>();
        this.options = new ArrayList<>();
        this.views = new ArrayList<>();
        this.shownItems = new HashMap<>();
    }

    public void openInventory(Player player, String... removedItems) {
        // The title is cloned before substitution, so the stored title is not the object
        // placeholders are written into.
        Message newTitle = this.title.clone().setVariable(this.placeholders);
        // The size is nine slots per row; for example, rows 3 gives 27 slots.
        Inventory inventory = Bukkit.createInventory(null, 9 * this.rows, newTitle.toString());

        // removedItems holds configuration paths such as "items.close"; only MenuConfigurationItem
        // entries can be skipped this way, and other items are always shown.
        List<String> rem = Arrays.asList(removedItems);
        Map<Integer, MenuItem> shown = new HashMap<>();

        for ( MenuItem item : this.items ) {
            if ( item instanceof MenuConfigurationItem ) {
                MenuConfigurationItem configItem = (MenuConfigurationItem) item;
                if ( rem.contains(configItem.getPath()) )
                    continue;
            }

            for ( int i : item.getSlots() ) {
                // Slots past the inventory size are ignored; for example, slot 30 is dropped in a
                // 27-slot menu.
                if ( i < inventory.getSize() ) {
                    // A later item placed in the same slot overwrites an earlier one, here and in
                    // what getItemFromSlot returns for this view.
                    inventory.setItem(i, item.toItemStack(this.placeholders));
                    shown.put(i, item);
                }
            }
        }
        InventoryView view = player.openInventory(inventory);
        // The view is recorded only after it opens, and MenuListener needs this record to find the
        // menu on clicks and closes.
        this.views.add(view);
        this.shownItems.put(view, shown);
    }

    protected void addOption(Option option) {
        this.options.add(option);
    }

    protected void removeOption(Option option) {
        this.options.remove(option);
    }

    protected void addItem(MenuItem item) {
        this.items.add(item);
    }

    public void registerPlaceholder(String placeholder, String value) {
        this.placeholders.put(placeholder, value);
    }

    public void removeView(InventoryView view) {
        this.views.remove(view);
        this.shownItems.remove(view);
    }

    public void removeView(Player player) {
        // The null check covers a view that was already removed, for example by the close handler.
        player.closeInventory();
        InventoryView view = getView(player);
        if ( view != null )
            removeView(view);
    }

    private InventoryView getView(Player player) {
        for ( InventoryView view : this.views )
            if ( view.getPlayer() == player )
                return view;
        return null;
    }

    /**
     * The item shown in the slot of this view, or null when the slot is empty.
     */
    public MenuItem getItemFromSlot(InventoryView view, int slot) {
        // The view must have come from openInventory and must not have been removed yet, because
        // the outer map lookup is not checked.
        return this.shownItems.get(view).get(slot);
    }

    public QLibPlugin getPlugin() {
        return plugin;
    }

    public String getName() {
        return name;
    }

    public Message getTitle() {
        return title;
    }

    public void setTitle(Message title) {
        this.title = title;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public List<Option> getOptions() {
        // The live list is returned, so MenuListener and callers see later changes.
        return this.options;
    }

    public List<InventoryView> getViews() {
        return this.views;
    }
}
