/*
 * Keeps one scoreboard shared by all added players and rebuilds its sidebar on each
 * updateScoreboard call. Variables from addVariable are substituted into copies of the title and
 * content, each content line becomes an entry scored so the first line sits on top, and the
 * scoreboard is then assigned to every tracked player. A player who is added sees nothing until
 * the next update.
 */
package it.fennefen.qlib.scoreboard;

import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A utility class for managing Minecraft scoreboards with dynamic content and updates.
 * Supports adding/removing players, updating content, and using placeholders.
 */
public class ScoreboardAdapter {

    private String name;
    private Message title;
    private MultilineMessage content;

    private Scoreboard scoreboard;
    private Objective objective;

    private List<Player> players;

    private Map<String, String> vars;

    public ScoreboardAdapter(String name, Message title, MultilineMessage content) {
        this.name = name;
        this.title = title;
        this.content = content;
        this.players = new ArrayList<>();
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        this.vars = new HashMap<>();
    }

    public void updateScoreboard() {
        // Every entry is reset first, so lines whose text changed since the last update do not
        // linger.
        this.scoreboard.getEntries().forEach(s -> {
            this.scoreboard.resetScores(s);
        });
        // The objective is registered with the "dummy" criterion on the first update and reused
        // after that.
        this.objective = this.scoreboard.getObjective(this.name) == null ? this.scoreboard.registerNewObjective(this.name, "dummy") : this.scoreboard.getObjective(this.name);

        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        this.objective.setDisplayName(this.title.clone().setVariable(this.vars).toString());

        List<String> cont = this.content.clone().setVariable(this.vars).toStringList();
        // Reversing gives the first line the highest score; for lines A, B, C the scores are C=0,
        // B=1, A=2, and the sidebar shows A on top.
        Collections.reverse(cont);
        int i = 0;
        for ( String s : cont ) {
            // Identical lines share one entry, so duplicates collapse into one line that keeps the
            // later score.
            Score score = this.objective.getScore(s);
            score.setScore(i);
            i++;
        }

        this.players.forEach(player -> {
            player.setScoreboard(this.scoreboard);
        });
    }

    public void addVariable(String variable, String data) {
        this.vars.put(variable, data);
    }

    public void addPlayer(Player player) {
        this.players.add(player);
    }

    public void removePlayer(Player player) {
        // The removed player gets a fresh empty scoreboard instead of keeping this one.
        player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
        this.players.remove(player);
    }
}
