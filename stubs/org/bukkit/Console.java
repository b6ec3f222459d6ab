// Stand-in for a Minecraft server, which is not rebuilt here: a console that loads the plug-in from
// plugin.yml and does the server's part for the lines typed into it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    private final JavaPlugin plugin;
    private final Map<String, Player> players = new HashMap<>();

    /** Creates the main class that plugin.yml names and enables it, with its data under pluginsFolder. */
    public Console(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.pluginsFolder = pluginsFolder;
        Bukkit.pluginManager = new PluginManager();
        String main = YamlConfiguration.loadConfiguration(new InputStreamReader(
                Console.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)).getString("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        System.out.println("Enabling " + plugin.getName());
        plugin.onEnable();
    }

    /** Runs one typed line: join, gamemode, command, break or inventory. */
    public void line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> {
                    Player player = players.computeIfAbsent(words[1],
                            name -> new Player(name, List.of(words).subList(2, words.length)));
                    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                }
                case "gamemode" -> player(words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                case "command" -> {
                    CommandSender sender = words[1].equals("console") ? Bukkit.getConsoleSender() : player(words[1]);
                    Command command = plugin.getCommand(words[2]);
                    if (command == null) {
                        System.out.println("Unknown command: " + words[2]);
                    } else {
                        command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
                    }
                }
                case "break" -> {
                    // Unlike a server, which removes the broken block and drops its items when the
                    // event allows it, this only prints whether drops stayed on once the listeners
                    // have run.
                    BlockBreakEvent event = new BlockBreakEvent(new Block(Material.valueOf(words[2].toUpperCase())), player(words[1]));
                    Bukkit.getPluginManager().callEvent(event);
                    System.out.println(words[1] + " broke " + event.getBlock().getType() + ", its drops " + (event.isDropItems() ? "on" : "off"));
                }
                case "inventory" -> System.out.println(words[1] + "'s inventory: " + player(words[1]).getInventory().getContents()
                        .stream().map(item -> item.getType() + " x" + item.getAmount()).collect(Collectors.joining(", ")));
                default -> System.out.println("Lines: join NAME [PERMISSION...], gamemode NAME MODE, "
                        + "command NAME|console LABEL [ARG...], break NAME MATERIAL, inventory NAME");
            }
        } catch (RuntimeException e) {
            System.out.println("Could not run \"" + line + "\": " + e);
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " has not joined");
        }
        return player;
    }

    public void disable() {
        System.out.println("Disabling " + plugin.getName());
        plugin.onDisable();
    }

    /** Plugins folder: plugins/ in the working directory. Ends, disabling the plug-in, at the end of input. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Console console = new Console(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.line(line);
        }
        console.disable();
    }
}
