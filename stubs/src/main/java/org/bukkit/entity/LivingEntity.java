// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    void setAI(boolean ai);

    Player getKiller();

    void damage(double amount);

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    void setMaxHealth(double health);
}
