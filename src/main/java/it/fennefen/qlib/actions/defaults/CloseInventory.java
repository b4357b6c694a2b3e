/*
 * Action registered as CLOSE-INVENTORY that closes the player's open inventory, ignores its data
 * and always reports success.
 */
package it.fennefen.qlib.actions.defaults;

import it.fennefen.qlib.actions.Action;

import org.bukkit.entity.Player;

public class CloseInventory extends Action {

    public CloseInventory() {
        super("CLOSE-INVENTORY");
    }

    @Override
    public boolean execute(Player player, String[] data) {
        player.closeInventory();
        return true;
    }
}
