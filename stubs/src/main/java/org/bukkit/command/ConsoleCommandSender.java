// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.command;

/**
 * The server console: it prints what it is sent to standard output and holds every permission.
 */
public class ConsoleCommandSender implements CommandSender {

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
