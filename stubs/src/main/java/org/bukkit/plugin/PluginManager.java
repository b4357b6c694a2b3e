// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Knows the loaded plugins by name and hands events to the registered listeners.
 */
public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    /**
     * @return null when no plugin has that name
     */
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored.
        listeners.add(listener);
    }

    /**
     * Calls every {@link EventHandler} method whose parameter takes the event; what a handler
     * throws is printed, as a server logs it, and the other handlers still run.
     */
    public void callEvent(Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Only public methods count; Bukkit also finds the class's non-public handlers.
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event))
                    continue;
                try {
                    method.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
