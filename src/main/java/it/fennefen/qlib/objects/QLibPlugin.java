package it.fennefen.qlib.objects;

import it.fennefen.qlib.QLib;
import it.fennefen.qlib.logs.Logs;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * An extension of {@link JavaPlugin} that provides QLib utilities.
 * Creates the logger and gets the QLib instance at startup.
 */
public class QLibPlugin extends JavaPlugin {

    protected Logs logs;

    protected QLib qLib;

    /**
     * Subclasses overriding onEnable should call super so logs and qLib are set.
     */
    @Override
    public void onEnable() {
        this.logs = new Logs(this);
        // Null if no plugin named "QLib" is loaded; the cast fails if that name belongs to another
        // class.
        this.qLib = (QLib) Bukkit.getPluginManager().getPlugin("QLib");
    }

    public Logs getLogs() {
        return logs;
    }

    public QLib getQLib() {
        return qLib;
    }
}
