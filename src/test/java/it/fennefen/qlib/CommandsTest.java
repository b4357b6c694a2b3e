/*
 * Drives the /test command through server dispatch and tab completion, with a new server and a new
 * alice for each test, and checks what she or the console received. Permissions are granted inside
 * each test with addPermission, and alice's whole message list is compared at the end, so the
 * messages from every step are checked in order.
 */
package it.fennefen.qlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.standin.v1_12_R1.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The /test command of the dependent plugin, an AdvancedCommand with the sub-commands echo (alias
 * say) and give (players only), dispatched by the stand-in server.
 */
public class CommandsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private TestPlugin plugin;
    private Player alice;

    @Before
    public void enable() throws Exception {
        server = new StandInServer(folder.getRoot());
        plugin = TestPlugin.enable(server);
        alice = server.join("alice");
    }

    @Test
    public void helpWithoutArgumentsAndSubCommandsByNameOrAlias() {
        // Only test.echo is granted: no arguments sends the help lines, the alias SAY matches
        // regardless of case, and an unknown sub-command sends nothing.
        alice.addPermission("test.echo");
        server.dispatchCommand(alice, "test");
        server.dispatchCommand(alice, "test echo a b");
        server.dispatchCommand(alice, "test SAY c");
        server.dispatchCommand(alice, "test unknown");
        assertEquals(Arrays.asList("\u00A76Test help", "\u00A77/test echo <words>", "echo a b", "echo c"), alice.getMessages());
    }

    @Test
    public void consoleAndPlayersWithoutPermissionAreRefused() throws Exception {
        // give is for players only, so the console gets the refusal printed to standard output.
        String printed = TestPlugin.console(() -> server.dispatchCommand(server.getConsoleSender(), "test give"));
        assertEquals("\u00A7cOnly players can execute this command.\n", printed);

        // The first give is refused for lack of test.give; the second, after granting it, runs.
        server.dispatchCommand(alice, "test give");
        alice.addPermission("test.give");
        server.dispatchCommand(alice, "test give");
        assertEquals(Arrays.asList("\u00A7cYou do not have permission to execute this command.", "given"), alice.getMessages());
    }

    @Test
    public void tabCompletesSubCommandsThenHandsOn() {
        PluginCommand command = plugin.getCommand("test");
        // A single argument completes to every sub-command name, not only those starting with e;
        // after a sub-command, Echo's completer gets the remaining arguments, and Give, which has
        // no TabComplete, yields null.
        assertEquals(Arrays.asList("echo", "give"), command.tabComplete(alice, "test", new String[]{"e"}));
        assertEquals(Arrays.asList("x", "y"), command.tabComplete(alice, "test", new String[]{"say", "x", "y"}));
        assertNull(command.tabComplete(alice, "test", new String[]{"give", "x"}));
    }
}
