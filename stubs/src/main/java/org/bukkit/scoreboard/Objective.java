// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * A titled list of scores, shown in a display slot.
 */
public class Objective {

    private final Map<String, Integer> scores = new HashMap<>();
    private DisplaySlot displaySlot;
    /**
     * Starts null; Bukkit starts it as the objective's name.
     */
    private String displayName;

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    Map<String, Integer> getScores() {
        return scores;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.displaySlot = slot;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
