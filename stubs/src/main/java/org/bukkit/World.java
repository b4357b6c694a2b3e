// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * A world and the players in it.
 */
public class World {

    private final List<Player> players = new ArrayList<>();

    public List<Player> getPlayers() {
        return players;
    }
}
