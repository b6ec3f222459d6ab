// Stand-in for the Bukkit server API (see README).
package org.bukkit;

import java.io.File;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    /** The folder that holds each plug-in's data folder; the console sets it. */
    public static File pluginsFolder = new File("plugins");
    static PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender("console");

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }
}
