/*
 * Action SEND-ACTIONBAR that wraps the first data element in a Message and sends it to the
 * player's action bar, always returning true.
 */
package it.fennefen.qlib.actions.defaults;

import it.fennefen.qlib.actions.Action;
import it.fennefen.qlib.configuration.messages.Message;

import org.bukkit.entity.Player;

public class SendActionbar extends Action {

    public SendActionbar() {
        super("SEND-ACTIONBAR");
    }

    @Override
    public boolean execute(Player player, String[] data) {
        new Message(data[0]).sendAsActionBar(player);
        return true;
    }
}
