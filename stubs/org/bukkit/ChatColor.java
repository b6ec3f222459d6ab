// Stand-in for the Bukkit server API (see README).
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    /** Turns the given char before a color or format code into the section sign that chat reads. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Case kept; Bukkit lowercases.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-Fa-fK-Ok-oRr])", "\u00A7");
    }
}
