// Stand-in for the Minecraft server's Bukkit API.
package standin;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.util.Vector;

/** An entity held in memory: health, name, place and velocity; it moves only when teleported. */
public class StandInEntity implements LivingEntity {
    ConsoleServer server;
    int id;
    private final UUID uuid = UUID.randomUUID();
    private EntityType type;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private String customName;
    private boolean invulnerable;
    private double health = 20;
    private double maxHealth = 20;
    private Player killer;

    static StandInEntity create(EntityType type) {
        switch (type) {
            case ARMOR_STAND: return new StandInArmorStand();
            case COW: return new StandInCow();
            case IRON_GOLEM: return new StandInIronGolem();
            case PIG: return new StandInPig();
            case SHEEP: return new StandInSheep();
            case VILLAGER: return new StandInVillager();
            // Any other type gets a plain entity that implements only LivingEntity, while a Bukkit
            // server gives each spawned entity the interface of its type.
            default: return new StandInEntity();
        }
    }

    /** Puts the entity into the world of the location. */
    StandInEntity spawn(ConsoleServer server, EntityType type, Location location) {
        this.server = server;
        this.id = server.nextEntityId++;
        this.type = type;
        this.location = location.clone();
        ((ConsoleServer.StandInWorld) location.getWorld()).entities.add(this);
        return this;
    }

    /** Fires the damage event and, unless it is cancelled or the entity is invulnerable, takes the health. */
    void hurt(double amount, Entity damager, EntityDamageEvent.DamageCause cause) {
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(this, cause, amount)
                : new EntityDamageByEntityEvent(damager, this, cause, amount);
        server.callEvent(event);
        if (event.isCancelled() || invulnerable || health <= 0) {
            return;
        }
        if (damager instanceof Player) {
            killer = (Player) damager;
        }
        setHealth(Math.max(0, health - event.getDamage()));
    }

    /** A dead player stays in the world at no health; any other entity leaves it. */
    void die() {
        server.print("[death] " + this);
        // Players get a plain EntityDeathEvent here too, and its drop list is always empty, while
        // Bukkit fires a PlayerDeathEvent for a player and fills the drops.
        server.callEvent(new EntityDeathEvent(this, new ArrayList<>()));
        if (!(this instanceof Player)) {
            remove();
        }
    }

    String describe() {
        return this + " health " + health + "/" + maxHealth + " at " + location + " velocity " + velocity
                + " invulnerable " + invulnerable;
    }

    @Override
    public String toString() {
        return "#" + id + " " + type + (customName == null ? "" : " \"" + customName + "\"");
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public boolean teleport(Location to) {
        location = to.clone();
        server.print("[teleport] " + this + " to " + location);
        // Always reports success here, while Bukkit's teleport can return false when the move is
        // refused.
        return true;
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    /** Names are always shown in the console's lines. */
    @Override
    public void setCustomNameVisible(boolean flag) {
    }

    @Override
    public boolean isInvulnerable() {
        return invulnerable;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public void remove() {
        ((ConsoleServer.StandInWorld) location.getWorld()).entities.remove(this);
    }

    /** No entity moves by itself here. */
    @Override
    public void setAI(boolean ai) {
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public void damage(double amount) {
        hurt(amount, null, EntityDamageEvent.DamageCause.CUSTOM);
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double value) {
        // Any value is accepted here, while Bukkit throws an IllegalArgumentException for health
        // below 0 or above the maximum health.
        boolean alive = health > 0;
        health = value;
        if (alive && value <= 0) {
            die();
        }
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double value) {
        // Zero or a negative maximum is taken here, while Bukkit throws for a maximum that is not
        // greater than 0.
        maxHealth = value;
        health = Math.min(health, value);
    }

    /** For the ageable kinds: every entity spawns as an adult here. */
    public void setAdult() {
    }

    static final class StandInArmorStand extends StandInEntity implements ArmorStand {
    }

    static final class StandInCow extends StandInEntity implements Cow {
    }

    static final class StandInIronGolem extends StandInEntity implements IronGolem {
    }

    static final class StandInPig extends StandInEntity implements Pig {
    }

    static final class StandInSheep extends StandInEntity implements Sheep {
    }

    static final class StandInVillager extends StandInEntity implements Villager {
    }
}
