/*
 * Action EXECUTE-COMMAND that runs a command as the console or as the player, chosen by the first
 * data element, with %player replaced by the player's name.
 */
package it.fennefen.qlib.actions.defaults;

import it.fennefen.qlib.actions.Action;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ExecuteCommand extends Action {

    public ExecuteCommand() {
        super("EXECUTE-COMMAND");
    }

    @Override
    public boolean execute(Player player, String[] data) {
        String command = data[1].replaceAll("%player", player.getName());

        // Matched case-insensitively: for data console\say hi %player the console runs say hi plus
        // the player's name; any other first word runs nothing and returns false.
        switch (data[0].toUpperCase()) {
            case "CONSOLE":
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                return true;
            case "PLAYER":
                Bukkit.dispatchCommand(player, command);
                return true;
        }
        return false;
    }
}
