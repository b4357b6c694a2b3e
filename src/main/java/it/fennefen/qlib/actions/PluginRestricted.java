package it.fennefen.qlib.actions;

import it.fennefen.qlib.objects.QLibPlugin;

/**
 * Marks an action that ActionManager runs only for the plugin this method returns.
 */
public interface PluginRestricted {

    /**
     * Defines the plugin under which may be executed the action
     * @return the plugin under which the action can be called
     */
    QLibPlugin enabledPlugin();
}
