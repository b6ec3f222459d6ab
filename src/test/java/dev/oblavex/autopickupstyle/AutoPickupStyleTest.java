/*
 * Drives the plug-in end to end through a Console. Each test gets a fresh Console on a temporary
 * plugins folder, which enables the plug-in and writes its default config.yml. The test then types
 * join, gamemode, command, break and inventory lines into it. Standard output is captured, so
 * assertions read the chat and report lines printed during a run call, along with players.yml and
 * config.yml in the data folder. Config edits are text replacements on disk, followed by an aps
 * reload line before they are relied on.
 */
package dev.oblavex.autopickupstyle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Console;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test types lines into the console, which loads the plug-in from plugin.yml. */
class AutoPickupStyleTest {
    @TempDir
    File plugins;
    /**
     * Kept so that restore can put the real standard output back after each test.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // Output is redirected before the Console is built, so its Enabling line lands in out too,
        // where the first run call discards it.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        console = new Console(plugins);
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    /**
     * Clears earlier output, types each line in order, and returns what was printed meanwhile; the
     * Console prints a failing line's exception instead of throwing it, so errors arrive here as
     * text.
     */
    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            console.line(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Matches getDataFolder, which is the plugins folder plus the name read from plugin.yml.
     */
    private Path file(String name) {
        return plugins.toPath().resolve("AutoPickupStyle").resolve(name);
    }

    /**
     * Replaces every match in the file text; if from is absent, the file is rewritten unchanged
     * and only a later assertion fails.
     */
    private void editConfig(String from, String to) throws IOException {
        Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace(from, to));
    }

    @Test
    void enableWritesConfigAndApsShowsHelp() {
        assertTrue(Files.exists(file("config.yml")));
        String help = run("join Steve aps.commands", "command Steve aps", "command Steve aps help");
        // Bare aps and aps help should each show /aps toggle once; splitting on it gives one more
        // piece than matches, hence the minus one.
        assertEquals(2, help.split("/aps toggle").length - 1, help);
    }

    @Test
    void toggleFlipsPickupAndSavesItEvenWithOnlyTogglePermission() throws IOException {
        run("join Alex aps.toggle");
        assertTrue(run("command Alex aps toggle").contains("Auto pickup disabled."));
        assertTrue(Files.readString(file("players.yml")).contains("toggle: false"));
        assertTrue(run("command Alex aps toggle").contains("Auto pickup enabled."));
        assertTrue(Files.readString(file("players.yml")).contains("toggle: true"));
        // With only aps.toggle, neither bare aps nor help prints anything, not even a refusal.
        assertEquals("", run("command Alex aps", "command Alex aps help"));
    }

    @Test
    void reloadRereadsConfigFromDisk() throws IOException {
        run("join Steve aps.*");
        editConfig("Unknown argument", "Edited argument");
        editConfig("&6AutoPickupStyle", "&6APS");
        // The &6 in the edited prefix comes out as a section sign code, so the reload reread
        // Config.prefix.
        assertTrue(run("command Steve aps reload").contains("[§6APS§8] §7§aThe configuration has been reloaded."));
        assertTrue(run("command Steve aps nope").contains("Edited argument"));
    }

    @Test
    void refusalsAndUnknownArgument() {
        run("join Steve aps.*", "join Bob");
        // The console sender is not a Player; CommandSender prints its name before each message.
        assertTrue(run("command console aps").contains("console: §cYou must be a player"));
        // Bob joined with no permission words, so he gets exactly one refusal line.
        assertEquals("Bob: §cYou do not have permission to use this command.\n", run("command Bob aps toggle"));
        assertTrue(run("command Steve aps nope").contains("Unknown argument, use /aps help."));
    }

    @Test
    void firstJoinWritesEntryAndNextJoinClearsFirstTime() throws IOException {
        run("join Steve");
        String first = Files.readString(file("players.yml"));
        assertTrue(first.contains("firstTime: true") && first.contains("toggle: true"), first);
        run("join Steve");
        assertTrue(Files.readString(file("players.yml")).contains("firstTime: false"));
    }

    @Test
    void breakGivesOresByTheRawRules() {
        String broke = run("join Steve aps.item", "break Steve IRON_ORE", "break Steve DIAMOND_ORE", "break Steve DEEPSLATE_GOLD_ORE",
                "break Steve LAPIS_ORE", "break Steve NETHER_QUARTZ_ORE", "break Steve NETHER_GOLD_ORE", "break Steve REDSTONE_ORE");
        // Every ore listed is handled under aps.item, so no break leaves its drops on.
        assertFalse(broke.contains("drops on"), broke);
        assertTrue(run("inventory Steve").contains(
                "RAW_IRON x1, DIAMOND x1, RAW_GOLD x1, LAPIS_LAZULI x1, QUARTZ x1, GOLD_NUGGET x1, REDSTONE x1"));
    }

    @Test
    void breakGivesCookedAndSilkTouchItems() throws IOException {
        run("join Steve aps.*");
        editConfig("cooked: false", "cooked: true");
        // Puts DEEPSLATE_COAL_ORE ahead of COAL_ORE, using the four-space list indent of the
        // default file.
        editConfig("    - COAL_ORE\n", "    - DEEPSLATE_COAL_ORE\n    - COAL_ORE\n");
        run("command Steve aps reload", "break Steve DEEPSLATE_IRON_ORE", "break Steve DEEPSLATE_COAL_ORE", "break Steve DEEPSLATE_REDSTONE_ORE");
        editConfig("silk-touch: false", "silk-touch: true");
        run("command Steve aps reload", "break Steve IRON_ORE");
        // Cooked gives iron an ingot; after silk-touch is turned on, the last break gives the ore
        // block itself.
        assertTrue(run("inventory Steve").contains("IRON_INGOT x1, COAL x1, REDSTONE x1, IRON_ORE x1"));
    }

    @Test
    void breakGivesNothingInCreativeToggledOffWithoutPermissionOrUnlisted() {
        String broke = run("join Creative aps.item", "gamemode Creative creative", "break Creative IRON_ORE",
                "join Off aps.item aps.commands", "command Off aps toggle", "break Off IRON_ORE",
                "join Nobody", "break Nobody IRON_ORE",
                "join Steve aps.item", "break Steve STONE");
        // Creative mode, toggled off, no permission and an unlisted block each leave drops on,
        // which makes four.
        assertEquals(4, broke.split("drops on").length - 1, broke);
        for (String name : new String[] {"Creative", "Off", "Nobody", "Steve"}) {
            assertEquals(name + "'s inventory: \n", run("inventory " + name));
        }
    }
}
