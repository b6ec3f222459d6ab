package dev.oblavex.autopickupstyle;

import dev.oblavex.autopickupstyle.commands.MainCommand;
import dev.oblavex.autopickupstyle.events.BreakBlock;
import dev.oblavex.autopickupstyle.events.JoinPlayer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: keeps config.yml and the players file, and registers the aps command and both
 * listeners.
 */
public class AutoPickupStyle extends JavaPlugin {
    public static AutoPickupStyle instance;
    //nombre del plugin para la cabecera de la ayuda
    public String prefix;
    //Config.prefix, antes de los mensajes
    public String pluginPrefix;

    private File playersFile;
    private FileConfiguration players;

    @Override
    public void onEnable() {
        // Set first, so the command and listeners created below can reach the plug-in through it.
        instance = this;
        prefix = getName();
        saveDefaultConfig();
        // After saveDefaultConfig, so a first start reads the copied file and sets pluginPrefix.
        reloadConfig();

        playersFile = new File(getDataFolder(), "players.yml");
        reloadPlayers();

        getCommand("aps").setExecutor(new MainCommand());
        Bukkit.getPluginManager().registerEvents(new BreakBlock(), this);
        Bukkit.getPluginManager().registerEvents(new JoinPlayer(), this);
    }

    /**
     * Rereads config.yml, and the prefix with it.
     */
    @Override
    public void reloadConfig() {
        super.reloadConfig();
        pluginPrefix = getConfig().getString("Config.prefix");
    }

    public FileConfiguration getPlayers() {
        return players;
    }

    public void savePlayers() {
        try {
            players.save(playersFile);
        } catch (IOException e) {
            // A failed save reaches the caller unchecked.
            throw new UncheckedIOException(e);
        }
    }

    public void reloadPlayers() {
        // Drops unsaved changes; a missing file gives an empty configuration.
        players = YamlConfiguration.loadConfiguration(playersFile);
    }
}
