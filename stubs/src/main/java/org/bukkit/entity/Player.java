// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A joined player. What the server shows it (chat lines, action bar, title, potion effects,
 * scoreboard, open inventory) is kept so it can be read back.
 */
public class Player implements HumanEntity, CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Spigot spigot = new Spigot();
    private String actionBar;
    private String title;
    private String subtitle;
    private int[] titleTimes;
    private Scoreboard scoreboard;
    private InventoryView openInventory;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Messages are recorded in order for getMessages instead of being shown.
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        // Only names given to addPermission grant a permission; a server also grants them by
        // permission defaults and to operators, which this stub does not model.
        return permissions.contains(name);
    }

    public void addPermission(String name) {
        permissions.add(name);
    }

    /**
     * Closes the inventory open before, as a server does, then shows this one.
     */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openInventory = new InventoryView(this, inventory);
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
            openInventory = null;
        }
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        this.title = title;
        this.subtitle = subtitle;
        this.titleTimes = new int[]{fadeIn, stay, fadeOut};
    }

    public Spigot spigot() {
        return spigot;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Each effect is appended, so two effects of one type are both kept and true is always
        // returned; a server keeps one active effect per type.
        return potionEffects.add(effect);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getActionBar() {
        return actionBar;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @return fade-in, stay and fade-out of the last title, in ticks
     */
    public int[] getTitleTimes() {
        return titleTimes;
    }

    public List<PotionEffect> getActivePotionEffects() {
        return potionEffects;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    /**
     * Messages made of chat components.
     */
    public class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toLegacyText(components);
            if (position == ChatMessageType.ACTION_BAR)
                actionBar = text;
            else
                messages.add(text);
        }
    }
}
