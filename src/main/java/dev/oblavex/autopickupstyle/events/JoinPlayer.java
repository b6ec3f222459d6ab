package dev.oblavex.autopickupstyle.events;

import dev.oblavex.autopickupstyle.AutoPickupStyle;

import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Creates the player entry on the first join and clears the firstTime flag on later joins.
 */
public class JoinPlayer implements Listener {
    /**
     * Saves the players file, then reloads it from disk.
     */
    private void save(){
        AutoPickupStyle.instance.savePlayers();
        AutoPickupStyle.instance.reloadPlayers();
    }

    @EventHandler
    public void jugadorEntrar(PlayerJoinEvent event) {
        FileConfiguration players = AutoPickupStyle.instance.getPlayers();
        FileConfiguration config = AutoPickupStyle.instance.getConfig();

        Player player = event.getPlayer();
        String name = player.getName();
        UUID uuid = player.getUniqueId();
        // New players start with pickup set to Config.default-toggle.
        boolean defaultToggle = config.getBoolean("Config.default-toggle");

        // revisar que el jugador tenga datos existentes y si no lo tiene se le guarda los datos
        if(!players.contains("Players.name."+name+".uuid."+uuid)) {

            // Save the First Time To Gather Stuff
            players.set("Players.name."+name+".uuid."+uuid+".firstTime", true);
            // Player Toggle Should Be The Default Set In The Config!
            players.set("Players.name." + name + ".uuid." + uuid + ".toggle", defaultToggle);

            //Save it
            save();
        } else {
            // The entry of this name and UUID exists; a cleared flag is not written again.
            boolean firstTimePath = players.getBoolean("Players.name." + name + ".uuid." + uuid + ".firstTime");
            //Esto se pondra en falso porque ya existe en la configuracion
            if (firstTimePath) {
                //Save the Data
                players.set("Players.name." + name + ".uuid." + uuid + ".firstTime", false);
                //Save It
                save();
            }
        }

    }
}
