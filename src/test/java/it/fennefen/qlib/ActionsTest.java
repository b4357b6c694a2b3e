/*
 * Drives the action manager with action strings of the form NAME:data, where the pieces of data
 * are split on backslashes, and checks the effect on two joined players. Alice is the target of
 * every action and bob is checked to stay untouched, which shows an action reaches only its own
 * player. Each test gets a new server in a new temporary folder from enable, so messages, titles
 * and effects never carry over between tests. The last tests cover Message, MultilineMessage and
 * ScoreboardAdapter directly, without the action manager.
 */
package it.fennefen.qlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.fennefen.qlib.actions.Action;
import it.fennefen.qlib.actions.ActionManager;
import it.fennefen.qlib.actions.InventoryAction;
import it.fennefen.qlib.actions.PluginRestricted;
import it.fennefen.qlib.configuration.messages.Message;
import it.fennefen.qlib.configuration.messages.MultilineMessage;
import it.fennefen.qlib.menus.objects.Menu;
import it.fennefen.qlib.objects.QLibPlugin;
import it.fennefen.qlib.scoreboard.ScoreboardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.standin.v1_12_R1.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Actions, messages and scoreboards, through QLib as the stand-in server enables it, read from
 * what two joined players received.
 */
public class ActionsTest {

    /**
     * First line of the help that /qlib sends, compared with the first message alice receives
     * after running the command as herself.
     */
    private static final String HELP_TOP = "\u00A78\u00A7m-----\u00A7r \u00A76QLib \u00A78\u00A7m-----";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestPlugin plugin;
    private ActionManager actions;
    private Player alice;
    private Player bob;

    /**
     * Runs before each test: TestPlugin.enable loads QLib and then the dependent plugin, and the
     * action manager is taken from the QLib instance through QLib.getPlugin().
     */
    @Before
    public void enable() throws Exception {
        StandInServer server = new StandInServer(folder.getRoot());
        plugin = TestPlugin.enable(server);
        actions = QLib.getPlugin().getActionManager();
        alice = server.join("alice");
        bob = server.join("bob");
    }

    @Test
    public void sendMessageColoursTheText() {
        assertTrue(actions.executeAction(alice, "SEND-MESSAGE: &aHello"));
        assertEquals(Collections.singletonList("\u00A7aHello"), alice.getMessages());
        assertTrue(bob.getMessages().isEmpty());
    }

    @Test
    public void sendTitleTakesTimingsOrKeepsDefaults() {
        // Pieces are title, subtitle, then three numbers; getTitleTimes reports 10, 30, 20, so the
        // second and third numbers come back in swapped order compared with the action string.
        assertTrue(actions.executeAction(alice, "SEND-TITLE:&6Top\\Sub\\10\\20\\30"));
        assertEquals("\u00A76Top", alice.getTitle());
        assertEquals("Sub", alice.getSubtitle());
        assertArrayEquals(new int[]{10, 30, 20}, alice.getTitleTimes());

        // With only title and subtitle, all three times fall back to 1.
        assertTrue(actions.executeAction(alice, "SEND-TITLE:Top\\Sub"));
        assertArrayEquals(new int[]{1, 1, 1}, alice.getTitleTimes());
    }

    @Test
    public void sendActionbarReachesTheActionBar() {
        assertTrue(actions.executeAction(alice, "SEND-ACTIONBAR: &eBar"));
        assertEquals("\u00A7eBar", alice.getActionBar());
        // Nothing goes to chat, so the action bar is a channel apart from sendMessage.
        assertTrue(alice.getMessages().isEmpty());
    }

    @Test
    public void executeCommandRunsAsPlayerOrConsole() throws Exception {
        // PLAYER runs the command as alice, so the /qlib help lands in her own messages.
        assertTrue(actions.executeAction(alice, "EXECUTE-COMMAND: PLAYER\\qlib"));
        assertEquals(HELP_TOP, alice.getMessages().get(0));

        // CONSOLE, matched here in lower case, runs as the console with %player replaced by alice;
        // /test echo answers its sender, so the echo appears on standard output and not in alice's
        // messages.
        String printed = TestPlugin.console(() -> assertTrue(actions.executeAction(alice, "EXECUTE-COMMAND:console\\test echo %player")));
        assertEquals("echo alice\n", printed);
        // Still three messages: the three help lines from the PLAYER run, with nothing added by
        // the console run.
        assertEquals(3, alice.getMessages().size());

        // An unknown sender type such as OTHER makes the action fail without running the command.
        assertFalse(actions.executeAction(bob, "EXECUTE-COMMAND:OTHER\\qlib"));
        assertTrue(bob.getMessages().isEmpty());
    }

    @Test
    public void addPotionEffectGivesKnownEffectsOnly() {
        // SPEED for 200 ticks at amplifier 1; the leading space before SPEED is trimmed before the
        // effect name reaches getByName.
        assertTrue(actions.executeAction(alice, "ADD-POTION-EFFECT: SPEED\\200\\1"));
        PotionEffect effect = alice.getActivePotionEffects().get(0);
        assertEquals(PotionEffectType.SPEED, effect.getType());
        assertEquals(200, effect.getDuration());
        assertEquals(1, effect.getAmplifier());

        // getByName gives null for FLYING, so AddPotionEffect returns false; the count staying at
        // 1 shows nothing was added.
        assertFalse(actions.executeAction(alice, "ADD-POTION-EFFECT:FLYING\\200\\1"));
        assertEquals(1, alice.getActivePotionEffects().size());
    }

    @Test
    public void closeInventoryNeedsNoData() {
        alice.openInventory(Bukkit.createInventory(null, 9, "Box"));
        // No colon and no data: the action still runs, and the open view becomes null.
        assertTrue(actions.executeAction(alice, "CLOSE-INVENTORY"));
        assertNull(alice.getOpenInventory());
    }

    @Test
    public void unknownCustomRestrictedAndInventoryActions() {
        List<String> ran = new ArrayList<>();
        // An unregistered name returns false rather than throwing.
        assertFalse(actions.executeAction(alice, "NOTHING:data"));

        actions.addAction(new Action("CUSTOM") {
            @Override
            public boolean execute(Player player, String[] data) {
                // List.add returns true, which becomes the action's result; the pieces are joined
                // with | so the split can be checked afterwards.
                return ran.add("custom " + String.join("|", data));
            }
        });
        // Lower-case custom still finds the action registered as CUSTOM, and the data a\b reaches
        // it as two pieces, recorded as "custom a|b".
        assertTrue(actions.executeAction(alice, "custom:a\\b"));

        actions.addAction(new Restricted(plugin, ran));
        // A PluginRestricted action runs only when the plugin passed in is the one it names; QLib
        // itself and no plugin at all are both refused, and neither call adds to ran.
        assertTrue(actions.executeAction(alice, "RESTRICTED", plugin));
        assertFalse(actions.executeAction(alice, "RESTRICTED", QLib.getPlugin()));
        assertFalse(actions.executeAction(alice, "RESTRICTED"));

        Menu menu = new Menu(plugin, "menu", new Message("Menu"), 1);
        actions.addAction(new InventoryAction("IN-MENU") {
            @Override
            public boolean execute(Player player, String[] data, Menu menu) {
                return ran.add("menu " + menu.getName());
            }

            @Override
            public boolean execute(Player player, String[] data) {
                return ran.add("no menu");
            }
        });
        // Without a menu the InventoryAction returns false, and its menu-less execute is not
        // reached, since "no menu" never appears in ran.
        assertFalse(actions.executeAction(alice, "IN-MENU", plugin));
        assertTrue(actions.executeAction(alice, "IN-MENU", menu, plugin));

        // One entry per successful run, in order, which proves the refused calls ran nothing.
        assertEquals(Arrays.asList("custom a|b", "restricted", "menu menu"), ran);
    }

    @Test
    public void messagesFillVariablesAndBroadcast() {
        // setVariable replaces %name and returns the message, so calls chain; toString gives the
        // translated text.
        assertEquals("\u00A7aHi Al", new Message("&aHi %name").setVariable("name", "Al").toString());

        MultilineMessage lines = new MultilineMessage(Arrays.asList("&a%x", "b %x"));
        // Only the clone is filled: the later broadcast still shows %x, so setVariable on the
        // clone left the original lines untouched.
        lines.clone().setVariable("x", "1").sendMessage(alice);
        assertEquals(Arrays.asList("\u00A7a1", "b 1"), alice.getMessages());

        // Broadcasts reach every joined player; bob received nothing else, so his list holds
        // exactly the unfilled lines.
        lines.broadcastMessage();
        new Message("&eAll").broadcastActionbar();
        assertEquals(Arrays.asList("\u00A7a%x", "b %x"), bob.getMessages());
        assertEquals("\u00A7eAll", alice.getActionBar());
        assertEquals("\u00A7eAll", bob.getActionBar());
    }

    @Test
    public void scoreboardShowsLinesTopToBottomAndClears() {
        // The title and each line are templates; %p is filled from variables added afterwards.
        ScoreboardAdapter board = new ScoreboardAdapter("board", new Message("&6Top %p"),
                new MultilineMessage(Arrays.asList("one %p", "two", "three")));
        board.addPlayer(alice);
        board.addPlayer(bob);
        board.addVariable("p", "alice");
        // Variables take effect on updateScoreboard; each added player's scoreboard then has an
        // objective named board in the sidebar.
        board.updateScoreboard();
        assertEquals("\u00A76Top alice", alice.getScoreboard().getObjective("board").getDisplayName());
        assertEquals(Arrays.asList("one alice", "two", "three"), sidebar(bob));

        // Adding p again replaces its old value, as the redrawn lines show bob instead of alice.
        board.addVariable("p", "bob");
        board.updateScoreboard();
        assertEquals(Arrays.asList("one bob", "two", "three"), sidebar(alice));

        // Removal clears the player's entries and objective at once, without another
        // updateScoreboard.
        board.removePlayer(alice);
        assertTrue(alice.getScoreboard().getEntries().isEmpty());
        assertNull(alice.getScoreboard().getObjective("board"));
    }

    /**
     * Returns the sidebar entries ordered from highest to lowest score, so with the expected
     * result the first line carries the highest score.
     */
    private static List<String> sidebar(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        Objective objective = scoreboard.getObjective("board");
        assertEquals(DisplaySlot.SIDEBAR, objective.getDisplaySlot());
        List<String> lines = new ArrayList<>(scoreboard.getEntries());
        // b minus a sorts in descending order: an entry with a higher score comes earlier.
        lines.sort((a, b) -> objective.getScore(b).getScore() - objective.getScore(a).getScore());
        return lines;
    }

    /**
     * Runs only for the plugin it names.
     */
    private static class Restricted extends Action implements PluginRestricted {

        /**
         * The plugin this action is bound to, handed out by enabledPlugin.
         */
        private final QLibPlugin plugin;
        private final List<String> ran;

        Restricted(QLibPlugin plugin, List<String> ran) {
            super("RESTRICTED");
            this.plugin = plugin;
            this.ran = ran;
        }

        @Override
        public QLibPlugin enabledPlugin() {
            return plugin;
        }

        @Override
        public boolean execute(Player player, String[] data) {
            return ran.add("restricted");
        }
    }
}
