// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Objectives by name, each holding scores of entries.
 */
public class Scoreboard {

    private final Map<String, Objective> objectives = new LinkedHashMap<>();

    /**
     * @return a copy: the entries with a score in any objective
     */
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        objectives.values().forEach(objective -> entries.addAll(objective.getScores().keySet()));
        return entries;
    }

    public void resetScores(String entry) {
        objectives.values().forEach(objective -> objective.getScores().remove(entry));
    }

    /**
     * @return null when no objective has that name
     */
    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    /**
     * @throws IllegalArgumentException when an objective of that name exists already
     */
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name))
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        // The criteria argument is ignored.
        Objective objective = new Objective();
        objectives.put(name, objective);
        return objective;
    }
}
