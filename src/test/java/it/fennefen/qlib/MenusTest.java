/*
 * Opens the dependent plugin's menu.yml as a ConfigMenu named shop, with an owner placeholder set
 * to alice, then checks the built inventory, click handling, view tracking on close and item
 * templates. Clicks are made by building an InventoryClickEvent and firing it through the plugin
 * manager, so they take the same path as server events, and the cancelled flag shows whether a
 * menu took the click. The menu manager is QLib's, so registration by name and lookup by view are
 * checked through it.
 */
package it.fennefen.qlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import it.fennefen.qlib.configuration.YAMLConfiguration;
import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;
import it.fennefen.qlib.menus.MenuManager;
import it.fennefen.qlib.menus.Option;
import it.fennefen.qlib.menus.items.ConfigurationItem;
import it.fennefen.qlib.menus.items.Item;
import it.fennefen.qlib.menus.items.MenuItem;
import it.fennefen.qlib.menus.listeners.MenuListener;
import it.fennefen.qlib.menus.objects.ConfigMenu;
import it.fennefen.qlib.menus.objects.Menu;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.standin.v1_12_R1.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The dependent plugin's menu.yml opened as a ConfigMenu, clicked and closed through the events
 * of the stand-in server, and item templates.
 */
public class MenusTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private TestPlugin plugin;
    private MenuManager menus;
    private Player alice;
    private ConfigMenu menu;

    @Before
    public void enable() throws Exception {
        server = new StandInServer(folder.getRoot());
        plugin = TestPlugin.enable(server);
        menus = QLib.getPlugin().getMenuManager();
        alice = server.join("alice");
        // Each test gets a new menu read from TestPlugin's menu.yml; the manager only knows it
        // once registerAndOpen is called.
        menu = new ConfigMenu(plugin, "shop", new YAMLConfiguration("menu", plugin));
        // Fills %owner in the title and items, giving "Shop of alice" and "Sword alice".
        menu.registerPlaceholder("owner", "alice");
    }

    @Test
    public void configMenuOpensWithItsItems() {
        // registerAndOpen stores the menu under its name and opens it for alice; lookup by name
        // ignores case, since "SHOP" finds shop.
        menus.registerAndOpen(menu, alice);
        InventoryView view = alice.getOpenInventory();
        Inventory inventory = view.getTopInventory();
        assertEquals("\u00A76Shop of alice", inventory.getTitle());
        // 27 slots, that is three rows of nine.
        assertEquals(27, inventory.getSize());
        assertSame(menu, menus.getMenu("SHOP"));
        assertSame(menu, menus.getMenu(view));

        ItemStack sword = inventory.getItem(4);
        assertEquals(Material.DIAMOND_SWORD, sword.getType());
        assertEquals("\u00A7bSword alice", sword.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("\u00A77Sharp", "for alice"), sword.getItemMeta().getLore());
        Map<Enchantment, Integer> enchantments = new HashMap<>();
        enchantments.put(Enchantment.DAMAGE_ALL, 5);
        enchantments.put(Enchantment.DURABILITY, 3);
        assertEquals(enchantments, sword.getItemMeta().getEnchants());
        assertEquals(EnumSet.of(ItemFlag.HIDE_ENCHANTS), sword.getItemMeta().getItemFlags());
        // Slots 0 and 8 hold the same pane, with damage value 7 and amount 2.
        for (int slot : new int[]{0, 8}) {
            assertEquals(Material.STAINED_GLASS_PANE, inventory.getItem(slot).getType());
            assertEquals(7, inventory.getItem(slot).getDurability());
            assertEquals(2, inventory.getItem(slot).getAmount());
        }
        assertEquals(Material.BARRIER, inventory.getItem(22).getType());

        // Opening with the path items.close leaves that item out, so slot 22 is empty in the new
        // view.
        menu.openInventory(alice, "items.close");
        assertNull(alice.getOpenInventory().getTopInventory().getItem(22));
        // The reopened view replaces alice's earlier one in the list, so it holds one view, not
        // two.
        assertEquals(Collections.singletonList(alice.getOpenInventory()), menu.getViews());
        // A click on the now empty slot is still cancelled, and the menu stays open.
        assertTrue(click(alice.getOpenInventory().getTopInventory(), 22));
        assertNotNull(alice.getOpenInventory());
    }

    @Test
    public void clicksRunItemActionsOnlyInMenus() {
        menus.registerAndOpen(menu, alice);
        // Slot 5 runs no action; a click in alice's own inventory at slot 4 is cancelled without
        // running the sword's actions.
        assertTrue(click(alice.getOpenInventory().getTopInventory(), 5));
        assertTrue(click(alice.getInventory(), 4));
        assertTrue(alice.getMessages().isEmpty());

        // Slot 4 holds the sword, whose actions send Bought and close the inventory; closing
        // removes the view but keeps the menu registered.
        assertTrue(click(alice.getOpenInventory().getTopInventory(), 4));
        assertEquals(Collections.singletonList("\u00A7aBought"), alice.getMessages());
        assertNull(alice.getOpenInventory());
        assertTrue(menu.getViews().isEmpty());
        assertSame(menu, menus.getMenu("shop"));

        // A plain inventory with no menu behind it is not cancelled, so the listener only steps in
        // for registered menus.
        alice.openInventory(Bukkit.createInventory(null, 27, "Box"));
        assertFalse(click(alice.getOpenInventory().getTopInventory(), 4));
    }

    @Test
    public void clicksResolveTheItemShownInTheSlot() {
        // Both items claim slot 1; paper, added second, is the one shown there.
        MenuItem stone = new MenuItem(new Message("Stone"), Material.STONE);
        stone.setSlots(Arrays.asList(0, 1));
        MenuItem paper = new MenuItem(new Message("Paper"), Material.PAPER);
        paper.setSlots(Collections.singletonList(1));
        paper.setActions(Collections.singletonList("SEND-MESSAGE: paper"));
        menus.registerAndOpen(new Menu(plugin, "code", new Message("Code"), 1) {{ addItem(stone); addItem(paper); }}, alice);
        Inventory inventory = alice.getOpenInventory().getTopInventory();
        assertEquals(Material.PAPER, inventory.getItem(1).getType());

        // Calling the listener directly for slot 0, the stone with no actions, still cancels the
        // click.
        InventoryClickEvent event = new InventoryClickEvent(alice.getOpenInventory(), inventory, 0);
        new MenuListener(QLib.getPlugin()).onInventoryClick(event);
        assertTrue(event.isCancelled());
        // Slot 1 runs paper's action, not stone's, so clicks resolve by the item shown; the
        // leading space before paper is trimmed.
        assertTrue(click(inventory, 1));
        assertEquals(Collections.singletonList("paper"), alice.getMessages());
    }

    @Test
    public void closingDropsTheViewAndDeletesOnClose() {
        menus.registerAndOpen(menu, alice);
        // Without DELETE_ON_CLOSE, closing drops the view but keeps the registration.
        alice.closeInventory();
        assertTrue(menu.getViews().isEmpty());
        assertSame(menu, menus.getMenu("shop"));

        // Adding to the set from getOptions takes effect on the already registered menu.
        menu.getOptions().add(Option.DELETE_ON_CLOSE);
        Player bob = server.join("bob");
        menu.openInventory(alice);
        menu.openInventory(bob);
        // With two viewers, alice closing does not delete the menu while bob still views it;
        // deletion waits until bob closes as well.
        alice.closeInventory();
        assertSame(menu, menus.getMenu(bob.getOpenInventory()));
        bob.closeInventory();
        assertNull(menus.getMenu("shop"));
    }

    @Test
    public void itemTemplatesFillPlaceholders() {
        Map<Enchantment, Integer> enchantments = Collections.singletonMap(Enchantment.DURABILITY, 1);
        // Constructor arguments are name, lore, material, damage 3, amount 5, enchantments and
        // flags, as the assertions below confirm.
        Item item = new Item(new Message("&a%n"), new MultilineMessage(Collections.singletonList("%n lore")), Material.PAPER,
                (short) 3, 5, enchantments, Collections.singletonList(ItemFlag.HIDE_ATTRIBUTES));
        // The map fills %n with x in both name and lore.
        ItemStack paper = item.toItemStack(Collections.singletonMap("n", "x"));
        assertEquals(Material.PAPER, paper.getType());
        assertEquals(5, paper.getAmount());
        assertEquals(3, paper.getDurability());
        ItemMeta meta = paper.getItemMeta();
        assertEquals("\u00A7ax", meta.getDisplayName());
        assertEquals(Collections.singletonList("x lore"), meta.getLore());
        assertEquals(enchantments, meta.getEnchants());
        assertEquals(EnumSet.of(ItemFlag.HIDE_ATTRIBUTES), meta.getItemFlags());
        // Without a map, placeholders stay as written, while & codes are still translated.
        assertEquals("\u00A7a%n", item.toItemStack().getItemMeta().getDisplayName());
        Item book = new Item(new Message("Book"), Material.BOOK);
        // The book ends up with exactly one enchantment, at level 2.
        book.addEnchantment(Enchantment.DURABILITY, 2);
        assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 2), book.toItemStack().getItemMeta().getEnchants());

        // ConfigurationItem reads the same sword entry from menu.yml, here with owner filled as
        // bob instead of alice.
        ItemMeta sword = new ConfigurationItem(new YAMLConfiguration("menu", plugin), "items.sword")
                .toItemStack(Collections.singletonMap("owner", "bob")).getItemMeta();
        assertEquals("\u00A7bSword bob", sword.getDisplayName());
        assertEquals(Integer.valueOf(5), sword.getEnchants().get(Enchantment.DAMAGE_ALL));
        assertEquals(EnumSet.of(ItemFlag.HIDE_ENCHANTS), sword.getItemFlags());
    }

    /**
     * Clicks a slot of the inventory in alice's open view, as the server fires it.
     * @return whether the click was cancelled
     */
    private boolean click(Inventory inventory, int slot) {
        // Built on alice's current open view; the inventory passed in can be its top inventory or
        // her own.
        InventoryClickEvent event = new InventoryClickEvent(alice.getOpenInventory(), inventory, slot);
        // Fired through the plugin manager, so every registered listener, the menu listener
        // included, handles it.
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
