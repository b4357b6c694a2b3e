/*
 * Action SEND-MESSAGE that wraps the first data element in a Message and sends it to the player as
 * chat, always returning true.
 */
package it.fennefen.qlib.actions.defaults;

import it.fennefen.qlib.actions.Action;
import it.fennefen.qlib.configuration.messages.Message;

import org.bukkit.entity.Player;

public class SendMessage extends Action {

    public SendMessage() {
        super("SEND-MESSAGE");
    }

    @Override
    public boolean execute(Player player, String[] data) {
        new Message(data[0]).sendMessage(player);
        return true;
    }
}
