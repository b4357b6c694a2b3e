package it.fennefen.qlib.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Implemented by sub-commands that supply their own tab completions.
 */
public interface TabComplete {

    /**
     * Do the tab completion stuff for the command
     *
     * @param sender CommandSender
     * @param args   Args, without the sub command name
     * @return List of completions, otherwise null
     */
    List<String> tabCompleter(CommandSender sender, String[] args);
}
