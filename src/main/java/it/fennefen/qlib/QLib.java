/*
 * Bootstraps the library plugin on enable. It stores itself in a static field, runs the base
 * setup, loads the config and messages files, and creates the action and menu managers and the
 * qlib command. It then registers the menu listener, logs a warning when the server package is
 * flagged, and logs the load time. Other code reaches these shared objects through getPlugin and
 * the getters, which return null until onEnable has run.
 */
package it.fennefen.qlib;

import it.fennefen.qlib.actions.ActionManager;
import it.fennefen.qlib.commands.defaults.QLibCommand;
import it.fennefen.qlib.configuration.Configuration;
import it.fennefen.qlib.configuration.YAMLConfiguration;
import it.fennefen.qlib.menus.MenuManager;
import it.fennefen.qlib.menus.listeners.MenuListener;
import it.fennefen.qlib.objects.QLibPlugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class QLib extends QLibPlugin {

    private static QLib plugin = null;
    private ActionManager actionManager;
    private Configuration configuration;
    private Configuration messages;
    private MenuManager menuManager;
    private QLibCommand qLibCommand;

    public void onEnable() {
        long time = System.currentTimeMillis();

        // Set before any other setup so that code run later in this method can already reach the
        // instance through getPlugin.
        plugin = this;

        super.onEnable();

        registerInstances();
        registerEvents();

        if (oldVersionsLock())
            logs.infoLog("WARNING - You are running a not completed supported version of Minecraft, some features can be disabled.", true);

        logs.infoLog("QLib loaded in " + (System.currentTimeMillis() - time) + "ms.", true);
    }

    private void registerInstances() {
        configuration = new YAMLConfiguration("config", this);
        messages = new YAMLConfiguration("messages", this);

        actionManager = new ActionManager();
        menuManager = new MenuManager();

        qLibCommand = new QLibCommand(this);
        // The same QLibCommand instance handles both execution and tab completion of the qlib
        // command.
        getCommand("qlib").setExecutor(qLibCommand);
        getCommand("qlib").setTabCompleter(qLibCommand);
    }

    private void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new MenuListener(this), this);
    }

    public boolean oldVersionsLock() {
        String version;

        try {
            // Takes the fourth dot-separated segment of the server implementation's package name;
            // a package with fewer than four segments throws and is treated as flagged.
            version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        } catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) {
            return true;
        }
        return version.equalsIgnoreCase("v1_7_R4");
    }

    public static QLib getPlugin() {
        return plugin;
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Configuration getMessages() {
        return messages;
    }

    public MenuManager getMenuManager() {
        return menuManager;
    }
}
