// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.scoreboard;

/**
 * Makes scoreboards.
 */
public class ScoreboardManager {

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
