package dev.oblavex.autopickupstyle.events;

import dev.oblavex.autopickupstyle.AutoPickupStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Puts mined blocks straight into the breaker's inventory, with no drops on the ground, when the
 * player has pickup on.
 */
public class BreakBlock implements Listener {

    //dar el item a quien rompe el bloque
    public void giveItem(BlockBreakEvent event) {
        Player player = event.getPlayer();

        // Stops the normal drops so the block is not given twice; addItem leaves out anything that
        // does not fit in a full inventory.
        event.setDropItems(false);
        // Gives one item of the block's own type, like a silk-touch drop.
        ItemStack giveItem = new ItemStack(event.getBlock().getType());
        player.getInventory().addItem(giveItem);
    }


    @EventHandler
    public void romperBloque(BlockBreakEvent event) {

        FileConfiguration players = AutoPickupStyle.instance.getPlayers();
        FileConfiguration config = AutoPickupStyle.instance.getConfig();

        Player player = event.getPlayer();
        String name = player.getName();
        UUID uuid = player.getUniqueId();


        // los datos del jugador
        String gamemode = player.getGameMode().name(); // => para saber si esta en creativo

        // los datos del bloque
        Material bloque = event.getBlock().getType();
        // This name is changed below to work out the ore's item, so it is only used for matching
        // before that.
        String BloqueString = bloque.name(); // => para saber el bloque que se rompio


        //Traiga los bloques del config
        List<String> listaBloques = config.getStringList("Config.blocks");


        //Lista de Minerales S => minerales cuyo item se llama igual que la parte antes de "_ORE"
        String[] whitelist = {"DIAMOND_ORE","COAL_ORE","EMERALD_ORE","LAPIS_ORE","REDSTONE_ORE"};
        // These ores drop an item named like the part before "_ORE" in both modes, e.g.
        // DIAMOND_ORE gives DIAMOND, not an ingot or raw item.
        List<String> listaMinerales = new ArrayList<>(List.of(whitelist));
        //Lista de Minerales E

        boolean togglePath = players.getBoolean("Players.name." + name + ".uuid." + uuid + ".toggle");

        // The silk-touch and cooked settings are read on every break, so a reload applies at once.
        boolean silkTouchPath = config.getBoolean("Config.silk-touch");
        boolean cookedPath = config.getBoolean("Config.cooked");

        // Pickup needs the player's own toggle on and aps.item or aps.*.
        if (togglePath && (player.hasPermission("aps.item") | player.hasPermission("aps.*"))) {
            if (!gamemode.equalsIgnoreCase("creative")) {

                // Blocks are matched by name without case against Config.blocks.
                for (int i = 0; i < listaBloques.size(); i++) {
                    if (bloque.isBlock() && BloqueString.equalsIgnoreCase(listaBloques.get(i))) {

                        //Si la option de Silk-Touch esta en true entonces se ejecutara lo siguiente
                        if (silkTouchPath) {
                            // With silk-touch on, every listed block is given as itself.
                            giveItem(event);

                        } else {
                            //si son lo bloques raros como las de todas las profundidades entonces se hia a quitar el deepslate
                            if (BloqueString.startsWith("DEEPSLATE")) {
                                // "DEEPSLATE_IRON_ORE" becomes "IRON_ORE", so deepslate ores give
                                // the same item as normal ones.
                                BloqueString = BloqueString.replaceFirst("DEEPSLATE_", "");
                            }
                            // The first word becomes the item base, e.g. "IRON_ORE" gives "IRON".
                            String[] spliteado = BloqueString.split("_");
                            String parteAntesORE = spliteado[0];

                            if (BloqueString.endsWith("_ORE")) {
                                //para saber el item que el jugador obtuvo con lo antes dicho
                                if (parteAntesORE.equalsIgnoreCase("LAPIS")) {
                                    // "LAPIS" becomes "LAPIS_LAZULI".
                                    parteAntesORE = parteAntesORE + "_LAZULI";


                                } else if (BloqueString.equalsIgnoreCase("nether_quartz_ore")) {
                                    // Nether ores have "NETHER" as their first word, so they are
                                    // mapped by full name.
                                    parteAntesORE="QUARTZ";

                                } else if (BloqueString.equalsIgnoreCase("nether_gold_ore")){
                                    // Nether gold ore gives one gold nugget.
                                    parteAntesORE="GOLD_NUGGET";

                                        }  else if (cookedPath) {
                                    // In cooked mode an ore not in the list gives "<base>_INGOT",
                                    // e.g. IRON_ORE gives IRON_INGOT.
                                    boolean foundInWhitelist = false;
                                    for (String mineralLista : listaMinerales) {
                                        if (BloqueString.equalsIgnoreCase(mineralLista)) {
                                            foundInWhitelist = true;
                                            break;
                                        }
                                    }

                                        if (!foundInWhitelist) {
                                            spliteado = BloqueString.split("_");
                                            parteAntesORE = spliteado[0] + "_INGOT";
                                        } else {
                                            parteAntesORE = spliteado[0];
                                        }

                                } else {

                                    // Otherwise an ore not in the list gives "RAW_<base>", e.g.
                                    // GOLD_ORE gives RAW_GOLD.
                                    boolean foundInWhitelist = false;
                                    for (String mineralLista : listaMinerales) {
                                        if (BloqueString.equalsIgnoreCase(mineralLista)) {
                                            foundInWhitelist = true;
                                            break;
                                        }
                                    }
                                        if (!foundInWhitelist) {
                                            spliteado = BloqueString.split("_");
                                            parteAntesORE = "RAW_" + spliteado[0];

                                        } else {
                                            parteAntesORE = spliteado[0];
                                        }
                                }
                                // Crear el ItemStack usando la parteAntesORE como el material
                                ItemStack giveItem = new ItemStack(Material.valueOf(parteAntesORE));
                                // quitamos los drops del bloque (after valueOf, which throws on a
                                // name that does not exist, so the block then drops as usual)
                                event.setDropItems(false);

                                // Exactly one item is given.
                                player.getInventory().addItem(giveItem);

                            } else {
                                // Listed blocks that are not ores are given as themselves.
                                giveItem(event);
                            }

                        }
                        // One block gives one item, even if another entry would match it too.
                        break;
                    }

                }
            }
        }
    }


}
