// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, COW, IRON_GOLEM, PIG, PLAYER, SHEEP, VILLAGER, ZOMBIE
}
