// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {
    UUID getUniqueId();

    EntityType getType();

    Location getLocation();

    boolean teleport(Location location);

    void setVelocity(Vector velocity);

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);

    boolean isInvulnerable();

    void setInvulnerable(boolean flag);

    void remove();
}
