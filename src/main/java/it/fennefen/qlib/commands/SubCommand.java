/*
 * Holds a sub-command's name, permission, alias list and player-only flag, which AdvancedCommand
 * reads to route the call, check the sender and then run execute with the remaining arguments.
 */
package it.fennefen.qlib.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {

    private String name;
    private String permission;
    /**
     * Compared against the lowercased argument, so entries must be lowercase to match.
     */
    private List<String> alias;
    private boolean onlyPlayer;

    public SubCommand(String name, String permission, List<String> alias, boolean onlyPlayer) {
        this.name = name;
        this.permission = permission;
        this.alias = alias;
        this.onlyPlayer = onlyPlayer;
    }

    public abstract void execute(CommandSender sender, String[] args);

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public List<String> getAlias() {
        return alias;
    }

    public boolean isOnlyPlayer() {
        return onlyPlayer;
    }
}
