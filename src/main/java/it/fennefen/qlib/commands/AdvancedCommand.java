/*
 * Routes a command to registered sub-commands: the first argument picks a sub-command by name or
 * alias, the sender type and permission are checked, and the remaining arguments are passed on.
 * Tab completion lists sub-command names for the first argument and hands later ones to
 * sub-commands implementing TabComplete. With no arguments, the help message given at construction
 * is sent instead.
 */
package it.fennefen.qlib.commands;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.configuration.messages.MultilineMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class AdvancedCommand implements CommandExecutor, TabCompleter {

    private MultilineMessage help;
    private List<SubCommand> subCommands;

    public AdvancedCommand(MultilineMessage help) {
        this.help = help;
        subCommands = new ArrayList<>();
    }

    protected void addSubCommand(SubCommand... subCommand) {
        subCommands.addAll(Arrays.asList(subCommand));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true here and below keeps Bukkit from printing the command's usage, so an
        // unknown sub-command is silently ignored.
        if (args.length == 0) {
            noCommand(sender);
            return true;
        }

        SubCommand sb = getSubCommand(args[0]);
        if (sb != null) {
            if (canExecute(sender, sb))
                sb.execute(sender, Arrays.copyOfRange(args, 1, args.length));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String name, String[] args) {
        // The first word is completed with every sub-command name, not filtered by what has
        // already been typed.
        if (args.length <= 1) {
            List<String> completer = new ArrayList<>();
            subCommands.forEach(sc -> completer.add(sc.getName()));
            return completer;
        } else {
            SubCommand sb = getSubCommand(args[0]);
            if (sb == null)
                return null;

            if (sb instanceof TabComplete) {
                return ((TabComplete) sb).tabCompleter(sender, Arrays.copyOfRange(args, 1, args.length));
            } else
                return null;
        }
    }

    private SubCommand getSubCommand(String command) {
        // Names match case-insensitively, but the argument is lowercased before the alias lookup,
        // so an alias matches only if it is stored in lowercase.
        for (SubCommand sb : subCommands)
            if (sb.getName().equalsIgnoreCase(command) || sb.getAlias().contains(command.toLowerCase()))
                return sb;

        return null;
    }

    private boolean canExecute(CommandSender sender, SubCommand command) {
        // The player-only check comes first, so a console sender gets that error even when it also
        // lacks the permission.
        if (command.isOnlyPlayer() && !(sender instanceof Player)) {
            QLib.getPlugin().getConfiguration().getMessage("globalMessages.errors.onlyPlayerExecute").sendMessage(sender);
            return false;
        }

        if (!hasPermission(sender, command)) {
            QLib.getPlugin().getConfiguration().getMessage("globalMessages.errors.noPermissionCommand").sendMessage(sender);
            return false;
        }

        return true;
    }

    private boolean hasPermission(CommandSender sender, SubCommand command) {
        return sender.hasPermission(command.getPermission());
    }

    protected void noCommand(CommandSender sender) {
        help.sendMessage(sender);
    }
}
