// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

public interface Ageable extends LivingEntity {
    void setAdult();
}
