/*
 * Keeps one JDBC connection to a MySQL database built from host, user, password and database name,
 * given directly or read from the mysql.* keys of a configuration. The driver class is loaded in
 * the constructor; openConnection then creates the connection, getConnection hands it out, and
 * closeConnection closes it and clears the field. SQL errors go to the plugin's log with their
 * stack trace instead of being thrown.
 */
package it.fennefen.qlib.databases;

import it.fennefen.qlib.configuration.Configuration;
import it.fennefen.qlib.objects.QLibPlugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

    private QLibPlugin plugin;
    private String hostname;
    private String username;
    private String password;
    private String database;

    protected Connection connection;

    public MySQL(String hostname, String username, String password, String database, QLibPlugin plugin) throws ClassNotFoundException{
        this.hostname = hostname;
        this.username = username;
        this.password = password;
        this.database = database;
        this.plugin = plugin;

        // Construction fails with ClassNotFoundException when this driver class is not on the
        // classpath.
        Class.forName("com.mysql.jdbc.Driver");
    }

    public MySQL(Configuration configuration, QLibPlugin plugin) throws ClassNotFoundException {
        this(configuration.getString("mysql.hostname"),
                configuration.getString("mysql.username"),
                configuration.getString("mysql.password"),
                configuration.getString("mysql.database"),
                plugin);
    }


    public void openConnection(){
        try {
            // hostname may include a port after a colon, which then sits before the slash and
            // database name; on failure the field keeps its previous value.
            connection = DriverManager.getConnection("jdbc:mysql://" + hostname + "/" + database + "?autoReconnect=true&tcpKeepAlive=true", username, password);
        } catch (SQLException e) {
            plugin.getLogs().errorLog("Error while opening connection with MySQL database, check logs for error.", e.getStackTrace());
        }
    }

    public void closeConnection(){
        try {
            // Expects openConnection to have set a connection first.
            connection.close();
        } catch (SQLException e) {
            plugin.getLogs().errorLog("Error while closing connection for MySQL database, check logs for error.", e.getStackTrace());
        }
        // Cleared even when close fails, so getConnection returns null until openConnection runs
        // again.
        connection = null;
    }

    public Connection getConnection() {
        return connection;
    }
}
