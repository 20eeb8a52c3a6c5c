// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum Sound {
    ENTITY_BAT_TAKEOFF, ENTITY_VILLAGER_DEATH
}
