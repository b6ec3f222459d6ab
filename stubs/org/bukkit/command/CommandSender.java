// Stand-in for the Bukkit server API (see README).
package org.bukkit.command;

/** Prints each message that it gets on standard output, after its own name. */
public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }
}
