/*
 * Keeps the "ISS MICH" pig coming back when it dies. Each death spawns a fresh adult pig with 1
 * health at the same spot and hides the dead pig's name. Particles appear on the new pig, which is
 * also launched upward when no player made the kill. The only way to stop the cycle is a kill by
 * an nl.admin player holding a golden hoe.
 */
package me.Nike.NikesEssentials.events;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.util.Vector;

public class PigDeath implements Listener {
    @EventHandler
    public void handleEatPigDeath (EntityDeathEvent event){
        if (event.getEntityType() == EntityType.PIG) {

            // contains is used because the stored name starts with colour codes, so an exact match
            // on "ISS MICH" would fail.
            if (event.getEntity().getCustomName() != null && event.getEntity().getCustomName().contains("ISS MICH")) {
                if (event.getEntity().getKiller() instanceof Player) {

                    Player player = event.getEntity().getKiller();
                    // getItemInHand reads the main hand. Without both the golden hoe and nl.admin,
                    // the pig simply respawns.
                    if (player.getItemInHand().getType() == Material.GOLDEN_HOE && player.hasPermission("nl.admin")) {
                        player.sendMessage("§cDas Essensschwein wurde entfernt");
                    } else {
                        event.getEntity().setCustomNameVisible(false);
                        Location LOC = event.getEntity().getLocation();
                        // The replacement has the same name, so killing it repeats this handler
                        // and the pig keeps respawning indefinitely.
                        Pig pig = (Pig) event.getEntity().getLocation().getWorld().spawnEntity(LOC, EntityType.PIG);
                        pig.setMaxHealth(1);
                        pig.setHealth(1);
                        pig.setCustomNameVisible(true);
                        pig.setCustomName("§6§lISS MICH");
                        pig.setAdult();

                        // 54 flame particles spawn at the pig's position with zero spread and an
                        // extra (speed) value of 0.5.
                        pig.getLocation().getWorld().spawnParticle(Particle.FLAME, pig.getLocation().getX(), pig.getLocation().getY(), pig.getLocation().getZ(), 54, 0 ,0 ,0, 0.5);

                    }
                }
                 else {
                    // This branch runs when there is no player killer, for example a death from
                    // fall damage, fire or a mob.
                    event.getEntity().setCustomNameVisible(false);
                    Location LOC = event.getEntity().getLocation();
                    Pig pig = (Pig) event.getEntity().getLocation().getWorld().spawnEntity(LOC, EntityType.PIG);
                    pig.setMaxHealth(1);
                    pig.setHealth(1);
                    pig.setCustomNameVisible(true);
                    pig.setCustomName("§6§lISS MICH");
                    pig.setAdult();
                    pig.getLocation().getWorld().spawnParticle(Particle.SQUID_INK, pig.getLocation().getX(), pig.getLocation().getY(), pig.getLocation().getZ() ,54, 0, 0,0,0.5);

                    pig.setVelocity(new Vector(0,1,0));
                }
            }
        }
    }

}
