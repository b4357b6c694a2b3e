package it.fennefen.qlib.actions;

import it.fennefen.qlib.actions.defaults.AddPotionEffect;
import it.fennefen.qlib.actions.defaults.CloseInventory;
import it.fennefen.qlib.actions.defaults.ExecuteCommand;
import it.fennefen.qlib.actions.defaults.SendActionbar;
import it.fennefen.qlib.actions.defaults.SendMessage;
import it.fennefen.qlib.actions.defaults.SendTitle;
import it.fennefen.qlib.menus.objects.Menu;
import it.fennefen.qlib.objects.QLibPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Keeps the registered actions and parses and runs action strings for players.
 */
public class ActionManager {

    private List<Action> actions;

    public ActionManager() {
        // The default actions are added in this order; lookup returns the first name match, so
        // later actions with a duplicate name are never reached.
        actions = new ArrayList<>();

        //Default actions
        addAction(new SendMessage());
        addAction(new SendTitle());
        addAction(new SendActionbar());
        addAction(new ExecuteCommand());
        addAction(new AddPotionEffect());
        addAction(new CloseInventory());
    }

    /**
     * Execute the action coded in the string for a player
     * @param player Player under which the action is executed
     * @param actionString Action to execute with format ACTION:DATA1\DATA2\ECC...
     * @return true if the action is correctly executed, otherwise false
     */
    public boolean executeAction(Player player, String actionString) {
        return executeAction(player, actionString, null, null);
    }

    /**
     * Execute the action coded in the string for a player
     * @param player Player under which the action is executed
     * @param actionString Action to execute with format ACTION:DATA1\DATA2\ECC...
     * @param menu Menu opened by the player, if needed
     * @param plugin Plugin under which is executed the action
     * @return true if the action is correctly executed, otherwise false
     */
    public boolean executeAction(Player player, String actionString, Menu menu, QLibPlugin plugin) {
        // Only the text between the first and second colon is used as data, so a colon inside the
        // data cuts it off. "SEND-MESSAGE: hi\there" gives name "SEND-MESSAGE" and data ["hi",
        // "there"].
        String[] data = actionString.split(":");
        String name = data[0];

        // With no data part, a one-element placeholder array is passed so actions reading data[0]
        // do not fail.
        if (data.length <= 1)
            data = new String[]{"a"};
        else
            data = data[1].split("\\\\");

        // Removes one leading space, allowing the "NAME: data" style.
        if (data[0].startsWith(" "))
            data[0] = data[0].replaceFirst(" ", "");

        Action action = getAction(name);
        if (action == null)
            return false;

        // A restricted action only runs when the caller passes the very plugin instance it names,
        // compared by reference; a null plugin matches only if enabledPlugin also returns null.
        if (action instanceof PluginRestricted) {
            if (((PluginRestricted) action).enabledPlugin() == plugin) {
                if (action instanceof InventoryAction) {
                    if (menu != null)
                        return ((InventoryAction) action).execute(player, data, menu);
                    return false;
                } else
                    return action.execute(player, data);
            } else
                return false;
        } else {
            // Inventory actions need an open menu; without one they report failure instead of
            // running.
            if (action instanceof InventoryAction) {
                if (menu != null)
                    return ((InventoryAction) action).execute(player, data, menu);

                return false;
            } else
                return action.execute(player, data);
        }
    }

    /**
     * Execute the action coded in the string for a player
     * @param player Player under which the action is executed
     * @param actionString Action to execute with format ACTION:DATA1\DATA2\ECC...
     * @param plugin Plugin under which is executed the action
     * @return true if the action is correctly executed, otherwise false
     */
    public boolean executeAction(Player player, String actionString, QLibPlugin plugin) {
        return executeAction(player, actionString, null, plugin);
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    /**
     * Return the action instance for a given action name (like the code)
     * @param name - action name
     * @return action instance, if isn't found return null
     */
    private Action getAction(String name) {
        // Linear search comparing names case-insensitively; returns the first match.
        for (Action action : actions)
            if (action.getName().equalsIgnoreCase(name))
                return action;

        return null;
    }

    /**
     * Get Actions list
     * @return Actions list
     */
    public List<Action> getActions() {
        return actions;
    }
}
