/*
 * Exposes the plugin's players configuration, read once when an instance is built.
 */
package dev.oblavex.autopickupstyle.utils;

import dev.oblavex.autopickupstyle.AutoPickupStyle;

import org.bukkit.configuration.file.FileConfiguration;

public class utils {
    public FileConfiguration players = AutoPickupStyle.instance.getPlayers();
}
