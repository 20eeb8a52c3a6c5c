// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED;

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-OR]", "");
    }

    @Override
    public String toString() {
        return "§c";
    }
}
