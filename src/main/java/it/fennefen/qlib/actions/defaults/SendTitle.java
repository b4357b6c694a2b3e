/*
 * Action SEND-TITLE that sends a title built from the first two data elements as title and
 * subtitle, with optional timings.
 */
package it.fennefen.qlib.actions.defaults;

import it.fennefen.qlib.actions.Action;
import it.fennefen.qlib.configuration.messages.Title;

import org.bukkit.entity.Player;

public class SendTitle extends Action {

    public SendTitle() {
        super("SEND-TITLE");
    }

    @Override
    public boolean execute(Player player, String[] data) {
        Title title = new Title(data[0], data[1]);

        // Timings apply only when all three are present, in the data order fade-in, fade-out,
        // stay; a non-numeric value makes parseInt throw.
        if (data.length > 4) {
            title.setFadeIn(Integer.parseInt(data[2]));
            title.setFadeOut(Integer.parseInt(data[3]));
            title.setStay(Integer.parseInt(data[4]));
        }
        title.sendTitle(player);
        return true;
    }
}
