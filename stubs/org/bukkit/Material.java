// Stand-in for the Bukkit server API (see README).
package org.bukkit;

/** The blocks that config.yml lists, STONE as one plain block, then the items that ores give. */
public enum Material {
    COAL_ORE, IRON_ORE, COPPER_ORE, GOLD_ORE, LAPIS_ORE, EMERALD_ORE, DIAMOND_ORE,
    DEEPSLATE_COAL_ORE, DEEPSLATE_IRON_ORE, DEEPSLATE_COPPER_ORE, DEEPSLATE_GOLD_ORE,
    DEEPSLATE_LAPIS_ORE, DEEPSLATE_EMERALD_ORE, DEEPSLATE_DIAMOND_ORE,
    NETHER_QUARTZ_ORE, NETHER_GOLD_ORE, STONE,
    COAL, RAW_IRON, IRON_INGOT, RAW_COPPER, COPPER_INGOT, RAW_GOLD, GOLD_INGOT,
    LAPIS_LAZULI, EMERALD, DIAMOND, QUARTZ, GOLD_NUGGET;

    public boolean isBlock() {
        return compareTo(STONE) <= 0;
    }
}
