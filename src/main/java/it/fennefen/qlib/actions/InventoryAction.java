package it.fennefen.qlib.actions;

import it.fennefen.qlib.menus.objects.Menu;

import org.bukkit.entity.Player;

/**
 * Action that also needs the menu the player has open; ActionManager calls only the three-argument
 * execute and returns false when no menu is given.
 */
public abstract class InventoryAction extends Action {

    public InventoryAction(String name) {
        super(name);
    }

    /**
     * This method is called when the action is executed
     * @param player - The player under which the action is executed
     * @param data - The action data
     * @param menu - The opened menu
     * @return true is the action is correctly executed, false otherwise
     */
    public abstract boolean execute(Player player, String[] data, Menu menu);
}
