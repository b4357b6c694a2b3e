package it.fennefen.qlib.commands.defaults;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.commands.AdvancedCommand;

/**
 * The /qlib command: it sends the help lines of messages.yml.
 */
public class QLibCommand extends AdvancedCommand {

    public QLibCommand(QLib plugin) {
        // The help lines are read once, when the command is built.
        super(plugin.getMessages().getMultilineMessage("help"));
    }
}
