// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum Material {
    AIR, BARRIER, GOLDEN_HOE, IRON_INGOT, MAGMA_CREAM
}
