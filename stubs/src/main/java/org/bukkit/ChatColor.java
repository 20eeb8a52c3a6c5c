// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-OR]", "");
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
