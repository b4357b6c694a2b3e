/*
 * Checks the log files QLib keeps per plugin. Lines go to plugins/NAME/logs/latest.log behind a
 * timestamp and are also printed when the call asks for it; a previous latest.log is renamed to a
 * dated file on the next enable; and a plugin listed under noLogsPlugin in QLib's config.yml
 * prints instead of writing. Each test builds its servers in its own temporary folder, so enabling
 * twice in one test reuses the same files as a restart would.
 */
package it.fennefen.qlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.standin.v1_12_R1.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Per-plugin logs under plugins/NAME/logs, and the QLibPlugin base of a dependent plugin.
 */
public class LogsTest {

    /**
     * Bracketed groups of two, two and four digits, then a time to the second, followed by a
     * space.
     */
    private static final String STAMP = "\\[\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d] ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestPlugin start() throws Exception {
        return TestPlugin.enable(new StandInServer(folder.getRoot()));
    }

    private List<String> log(String plugin) throws Exception {
        return Files.readAllLines(new File(folder.getRoot(), "plugins/" + plugin + "/logs/latest.log").toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void dependentPluginLogsToItsFileAndConsoleWhenAsked() throws Exception {
        TestPlugin plugin = start();
        assertSame(QLib.getPlugin(), plugin.getQLib());

        String printed = TestPlugin.console(() -> {
            // false writes only to the file; true also prints the line to standard output.
            plugin.getLogs().infoLog("quiet", false);
            plugin.getLogs().errorLog("loud", true);
        });
        assertEquals("TestPlugin - ERROR > loud\n", printed);
        List<String> lines = log("TestPlugin");
        assertEquals(2, lines.size());
        // In the file the level follows the stamp as INFO: or ERROR:, unlike the "NAME - LEVEL >"
        // form printed to the console.
        assertTrue(lines.get(0), lines.get(0).matches(STAMP + "INFO: quiet"));
        assertTrue(lines.get(1), lines.get(1).matches(STAMP + "ERROR: loud"));
    }

    @Test
    public void nextEnableMovesLatestLogToADatedFile() throws Exception {
        start();
        QLib.getPlugin().getLogs().infoLog("first run", false);
        // Second enable over the same folder: the first run's latest.log is moved aside and a new
        // one started, holding only the startup line of this run.
        start();

        File[] dated = new File(folder.getRoot(), "plugins/QLib/logs").listFiles((dir, name) -> !name.equals("latest.log"));
        assertEquals(1, dated.length);
        // Digits in groups of two, two and four, a double dash, then three pairs of digits for the
        // time, ending in .log.
        assertTrue(dated[0].getName(), dated[0].getName().matches("\\d\\d-\\d\\d-\\d{4}--\\d\\d-\\d\\d-\\d\\d\\.log"));
        assertTrue(new String(Files.readAllBytes(dated[0].toPath()), StandardCharsets.UTF_8).contains("INFO: first run"));
        assertEquals(1, log("QLib").size());
    }

    @Test
    public void noLogsPluginPrintsInsteadOfWriting() throws Exception {
        File config = new File(folder.getRoot(), "plugins/QLib/config.yml");
        config.getParentFile().mkdirs();
        // Written before start, so the file already exists when QLib enables.
        Files.write(config.toPath(), Arrays.asList("noLogsPlugin: [TestPlugin]"), StandardCharsets.UTF_8);
        TestPlugin plugin = start();

        String printed = TestPlugin.console(() -> plugin.getLogs().infoLog("to the console", false));
        assertEquals("TestPlugin - INFO > to the console\n", printed);
        // No logs folder is created for TestPlugin, while QLib still logs its own startup line.
        assertFalse(new File(folder.getRoot(), "plugins/TestPlugin/logs").exists());
        assertEquals(1, log("QLib").size());
    }
}
