/*
 * Handles a player command that shows help, reloads the plugin config, or flips the caller's
 * stored pickup toggle in the shared players file. Players with aps.* or aps.commands get help,
 * toggle and reload. Players with only aps.toggle get toggle alone, and everyone else gets the
 * no-permission message. The toggle is kept under a key built from both name and UUID, so after a
 * rename the player reads a fresh, false toggle.
 */
package dev.oblavex.autopickupstyle.commands;

import dev.oblavex.autopickupstyle.AutoPickupStyle;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class MainCommand implements CommandExecutor {
    //declarar el chat y dar color y mostrar el mensaje
    public void chat(Player sender, String mensaje) {
        // Turns '&' color codes into Minecraft formatting before sending.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',mensaje));
    }

    /**
     * The sender is cast to Player, so a console sender would throw ClassCastException; onCommand
     * only calls this after its instanceof check.
     */
    public void help(CommandSender sender) {
        chat((Player) sender,"&7                 " +AutoPickupStyle.instance.prefix+" ");
        chat((Player) sender," &6/aps reload &f is to reload the plugin and restart your settings");
        chat((Player) sender," &6/aps toggle &fThis command enables and disables automatically picking up items for the player who uses it.");
        chat((Player) sender,"&7<----------------------------------------------->");

    }

    /**
     * Writes the players file first and then reloads it, so the toggle just set is on disk before
     * the reload.
     */
    private void savePlayers(){
        AutoPickupStyle.instance.savePlayers();
        AutoPickupStyle.instance.reloadPlayers();
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {

        //guardo los datos del config
        FileConfiguration config = AutoPickupStyle.instance.getConfig();
        FileConfiguration players = AutoPickupStyle.instance.getPlayers();


        //prefijo y mensajes del config
        String pluginPrefix = AutoPickupStyle.instance.pluginPrefix;
        // A missing message key gives null, which the string concatenations below print as the
        // text "null".
        String noPermission = config.getString("Config.messages.no-permission");
        String reloadMessage = config.getString("Config.messages.reload-message");
        String wrongcommand = config.getString("Config.messages.wrongcommand");

        // Console senders only get a console notice, and the method still returns true.
        if ( ! (sender instanceof Player)) {
            //si no es un jugador llegara entonces se enviara un mensaje a consola
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou must be a player to execute this command."));

        } else {
            Player player = (Player) sender;
            //declarar el nombre y el uuid del player
            String name = player.getName();
            UUID uuid = player.getUniqueId();

            //si tiene el permiso de comandos
            if (player.hasPermission("aps.*") || player.hasPermission("aps.commands")){
                // With no arguments the full-permission branch falls through to help.
                if (args.length > 0){

                    if(args[0].equalsIgnoreCase("help")){
                        help(sender);

                    } else if (args[0].equalsIgnoreCase("toggle")) {
                        // getBoolean returns false for a missing key, so a player with no stored
                        // entry switches to true on the first toggle.
                        boolean togglePath = players.getBoolean("Players.name." + name + ".uuid." + uuid + ".toggle");
                        String toggleEnableMessage =config.getString("Config.messages.toggle-enable");
                        String toggleDisableMessage =config.getString("Config.messages.toggle-disable");

                        // Flips the value, then saves before replying, so the reply matches what
                        // was written.
                        if (togglePath) {
                            players.set("Players.name." + name + ".uuid." + uuid + ".toggle",false);
                            savePlayers();
                            chat(player,pluginPrefix+toggleDisableMessage);

                        } else {
                            players.set("Players.name." + name + ".uuid." + uuid + ".toggle",true);
                            savePlayers();
                            chat(player,pluginPrefix+toggleEnableMessage);
                        }

                    } else if (args[0].equalsIgnoreCase("reload")) {
                        // Rereads the main config only; the players file is not reloaded here.
                        AutoPickupStyle.instance.reloadConfig();
                        chat(player,AutoPickupStyle.instance.pluginPrefix+reloadMessage);

                    } else {
                       // Any unknown first argument, such as "/aps foo", gets the wrongcommand
                       // message.
                       chat(player,pluginPrefix+wrongcommand);

                    }

                    //si no hay argumentos entonces mostrara esto
                } else {
                  help(sender);

                }

                // comando toggle
            } else if (player.hasPermission("aps.toggle")) {

                // In this branch any argument other than toggle, or none at all, produces no
                // reply.
                if (args.length > 0) {
                    if (args[0].equalsIgnoreCase("toggle")) {
                        boolean togglePath = players.getBoolean("Players.name." + name + ".uuid." + uuid + ".toggle");
                        String toggleEnableMessage =config.getString("Config.messages.toggle-enable");
                        String toggleDisableMessage =config.getString("Config.messages.toggle-disable");

                        if (togglePath) {
                            players.set("Players.name." + name + ".uuid." + uuid + ".toggle",false);
                            savePlayers();
                            chat(player,pluginPrefix + toggleDisableMessage);

                        } else {
                            players.set("Players.name." + name + ".uuid." + uuid + ".toggle",true);
                            savePlayers();
                            chat(player,pluginPrefix + toggleEnableMessage);
                        }
                    }

                }

                // si no existen los permisos entonces llegara esto
            } else {
                // Sent without the plugin prefix, unlike the other messages.
                chat(player,noPermission);

            }

        }
        // Always returns true, so Bukkit never prints the command's usage text.
        return true;
        
    }
}
