package it.fennefen.qlib;

import it.fennefen.qlib.commands.AdvancedCommand;
import it.fennefen.qlib.commands.SubCommand;
import it.fennefen.qlib.commands.TabComplete;
import it.fennefen.qlib.configuration.YAMLConfiguration;
import it.fennefen.qlib.objects.QLibPlugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.standin.v1_12_R1.StandInServer;

/**
 * A dependent plugin, enabled by the stand-in server from testplugin/plugin.yml after QLib, with
 * its own files beside that description file and a /test command with two sub-commands.
 */
public class TestPlugin extends QLibPlugin {

    @Override
    public void onEnable() {
        // QLibPlugin's own enabling runs before the command is built.
        super.onEnable();
        // The help comes from this plugin's config.yml, which is saved beside its description file
        // when missing.
        AdvancedCommand command = new AdvancedCommand(new YAMLConfiguration("config", this).getMultilineMessage("help")) {
            {
                addSubCommand(new Echo(), new Give());
            }
        };
        // One object serves as both executor and tab completer, so completion and dispatch see the
        // same sub-commands.
        getCommand("test").setExecutor(command);
        getCommand("test").setTabCompleter(command);
    }

    /**
     * Enables QLib, then this plugin, in the server, as a server loads a plugin that depends on QLib.
     */
    static TestPlugin enable(StandInServer server) throws Exception {
        // QLib is loaded first, since this plugin depends on it.
        server.loadPlugin("plugin.yml");
        return (TestPlugin) server.loadPlugin("testplugin/plugin.yml");
    }

    /**
     * Runs the code and returns what it printed to standard output, the console's stream.
     */
    static String console(Code code) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Writes UTF-8 with autoflush, and reads back the same way, so section signs survive the
        // capture.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            code.run();
        } finally {
            // Standard output is restored even when the code throws. In that case nothing is
            // returned.
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    interface Code {
        void run() throws Exception;
    }

    /**
     * Sends its arguments back; completes with the arguments it is given.
     */
    private static class Echo extends SubCommand implements TabComplete {

        Echo() {
            // false lets the console run it. Give passes true and so refuses the console.
            super("echo", "test.echo", Collections.singletonList("say"), false);
        }

        @Override
        public void execute(CommandSender sender, String[] args) {
            sender.sendMessage("echo " + String.join(" ", args));
        }

        @Override
        public List<String> tabCompleter(CommandSender sender, String[] args) {
            return Arrays.asList(args);
        }
    }

    private static class Give extends SubCommand {

        Give() {
            super("give", "test.give", Collections.emptyList(), true);
        }

        @Override
        public void execute(CommandSender sender, String[] args) {
            sender.sendMessage("given");
        }
    }
}
