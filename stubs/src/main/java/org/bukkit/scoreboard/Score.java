// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.scoreboard;

/**
 * The score of one entry in an objective.
 */
public class Score {

    private final Objective objective;
    private final String entry;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    /**
     * @return 0 while no score is set
     */
    public int getScore() {
        return objective.getScores().getOrDefault(entry, 0);
    }

    public void setScore(int score) {
        objective.getScores().put(entry, score);
    }
}
