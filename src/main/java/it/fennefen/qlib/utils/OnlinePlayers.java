/*
 * Collects the players of every loaded world into a new list on each call, so callers may change
 * the list freely.
 */
package it.fennefen.qlib.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class OnlinePlayers {

    public static List<Player> get() {
        List<Player> players = new ArrayList<>();
        Bukkit.getWorlds().forEach(w -> {
            players.addAll(w.getPlayers());
        });
        return players;
    }
}
