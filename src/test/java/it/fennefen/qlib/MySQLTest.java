/*
 * Runs MySQL against a local database using TestPlugin's mysql.yml. One test opens a connection,
 * creates a table, writes and reads back a row, then closes. The other writes mysql.yml with a
 * wrong password before enabling and checks that opening fails without throwing: getConnection
 * stays null, a short error line is printed, and the same line plus the exception lines go to
 * TestPlugin's latest.log.
 */
package it.fennefen.qlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.fennefen.qlib.configuration.YAMLConfiguration;
import it.fennefen.qlib.databases.MySQL;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.bukkit.standin.v1_12_R1.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * MySQL against the MariaDB on this machine, with the settings of the dependent plugin's
 * mysql.yml (database and user made by .ci/run).
 */
public class MySQLTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestPlugin start() throws Exception {
        return TestPlugin.enable(new StandInServer(folder.getRoot()));
    }

    @Test
    public void opensRunsQueriesAndCloses() throws Exception {
        TestPlugin plugin = start();
        // YAMLConfiguration saves the plugin's bundled mysql.yml first, since the file does not
        // exist yet in the new folder.
        MySQL mysql = new MySQL(new YAMLConfiguration("mysql", plugin), plugin);
        mysql.openConnection();
        Connection connection = mysql.getConnection();
        try (Statement statement = connection.createStatement()) {
            // Dropping first lets the test run again against a table left from an earlier run.
            statement.execute("DROP TABLE IF EXISTS qlib_players");
            statement.execute("CREATE TABLE qlib_players (name VARCHAR(16) PRIMARY KEY, coins INT)");
        }
        try (PreparedStatement insert = connection.prepareStatement("INSERT INTO qlib_players VALUES (?, ?)")) {
            insert.setString(1, "alice");
            insert.setInt(2, 42);
            insert.executeUpdate();
        }
        try (PreparedStatement select = connection.prepareStatement("SELECT coins FROM qlib_players WHERE name = ?")) {
            select.setString(1, "alice");
            // The ResultSet is closed along with the statement that produced it.
            ResultSet row = select.executeQuery();
            assertTrue(row.next());
            assertEquals(42, row.getInt(1));
        }

        mysql.closeConnection();
        // closeConnection both closes the JDBC connection and clears the reference, so
        // getConnection reports null afterwards.
        assertNull(mysql.getConnection());
        assertTrue(connection.isClosed());
    }

    @Test
    public void wrongPasswordLeavesNoConnectionAndLogsTheError() throws Exception {
        // Written before start, so YAMLConfiguration finds the file and does not save the bundled
        // copy over it.
        File settings = new File(folder.getRoot(), "plugins/TestPlugin/mysql.yml");
        settings.getParentFile().mkdirs();
        Files.write(settings.toPath(), Arrays.asList("mysql:", "  hostname: localhost", "  username: qlib",
                "  password: wrong", "  database: qlib_test"), StandardCharsets.UTF_8);
        TestPlugin plugin = start();

        MySQL mysql = new MySQL(new YAMLConfiguration("mysql", plugin), plugin);
        // openConnection handles the failure itself; the test sees no exception, only the printed
        // line.
        String printed = TestPlugin.console(mysql::openConnection);
        assertNull(mysql.getConnection());
        assertEquals("TestPlugin - ERROR > Error while opening connection with MySQL database, check logs for error.\n", printed);

        List<String> log = Files.readAllLines(new File(folder.getRoot(), "plugins/TestPlugin/logs/latest.log").toPath(), StandardCharsets.UTF_8);
        assertTrue(log.get(0), log.get(0).endsWith("ERROR: Error while opening connection with MySQL database, check logs for error."));
        // Exception detail goes only to the log file, after the summary line; the check looks for
        // a logged line naming a class from the com.mysql.jdbc package.
        assertTrue(String.join("\n", log), log.stream().skip(1).anyMatch(line -> line.contains("ERROR: com.mysql.jdbc.")));
    }
}
