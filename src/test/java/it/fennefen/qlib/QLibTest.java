/*
 * Loads QLib alone, without the dependent plugin, with standard output captured the whole time,
 * and checks the startup line, the help printed for the console and the files QLib writes into its
 * data folder.
 */
package it.fennefen.qlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.standin.v1_12_R1.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * QLib enabled by the stand-in server from its plugin.yml, with /qlib typed at the console.
 */
public class QLibTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startsAndAnswersQLibCommand() throws Exception {
        String printed = TestPlugin.console(() -> {
            StandInServer server = new StandInServer(folder.getRoot());
            server.loadPlugin("plugin.yml");
            server.dispatchCommand(server.getConsoleSender(), "qlib");
            // An extra unknown argument prints nothing more, so the output holds the help only
            // once after the startup line.
            server.dispatchCommand(server.getConsoleSender(), "qlib nothing");
        });

        String[] lines = printed.split("\n");
        // The load time is logged as a whole number of milliseconds, any number of digits long.
        assertTrue(printed, lines[0].matches("QLib - INFO > QLib loaded in \\d+ms\\."));
        assertArrayEquals(new String[]{"\u00A78\u00A7m-----\u00A7r \u00A76QLib \u00A78\u00A7m-----",
                "\u00A7eQLib is a library for other plugins.", "\u00A7e/qlib \u00A77- shows this help."},
                Arrays.copyOfRange(lines, 1, lines.length));

        File data = new File(folder.getRoot(), "plugins/QLib");
        // Both files are created by the first enable in an empty folder.
        assertTrue(new File(data, "config.yml").isFile());
        assertTrue(new File(data, "messages.yml").isFile());
        String log = new String(Files.readAllBytes(new File(data, "logs/latest.log").toPath()), StandardCharsets.UTF_8);
        // The log holds exactly one line, the startup line, ending in a newline.
        assertTrue(log, log.matches("\\[[^]]+] INFO: QLib loaded in \\d+ms\\.\n"));
    }
}
