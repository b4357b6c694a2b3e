package it.fennefen.qlib.actions;

import org.bukkit.entity.Player;

/**
 * A named action that can be executed for a player; the name is matched case-insensitively by
 * ActionManager.
 */
public abstract class Action {

    private String name;

    public Action(String name) {
        this.name = name;
    }

    /**
     * This method is called when the action is executed
     * @param player - The player under which the action is executed
     * @param data - The action data
     * @return true is the action is correctly executed, false otherwise
     */
    public abstract boolean execute(Player player, String[] data);

    /**
     * Get name of the action
     * @return The action name
     */
    public String getName() {
        return name;
    }
}
