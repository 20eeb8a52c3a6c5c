/*
 * Sends an iron golem named with "SUPERGOLEM" on a short scripted flight whenever it takes any
 * kind of damage. It launches the golem upward at once and schedules four velocity changes on the
 * main thread. Two changes fire after 20 ticks, one after 60 and one after 90. Each new damage
 * event schedules another full set, so hits in quick succession overlap their moves.
 */
package me.Nike.NikesEssentials.events;

import me.Nike.NikesEssentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class SuperGolemFlight implements Listener {
    @EventHandler
    public void handleSuperGolemFlight(EntityDamageEvent event){
        if (event.getEntityType() == EntityType.IRON_GOLEM && event.getEntity().getCustomName() != null) {
            if (event.getEntity().getCustomName().contains("SUPERGOLEM")){

                    IronGolem Golem = (IronGolem) event.getEntity();
                    // This upward push is applied immediately and is set again at the same value a
                    // few lines below.
                    Golem.setVelocity(new Vector(0, 2, 0));

                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
                        @Override
                        public void run() {
                            // This task and the 3-block push below both fire after 20 ticks, so
                            // whichever runs later sets the golem's final sideways speed.
                            Golem.setVelocity(new Vector(5, 0, 0));

                        }
                    }, 20L);

                // This repeats the name check above, so it is always true at this point.
                if(event.getEntity().getCustomName().contains("SUPERGOLEM")){
                    Golem.setVelocity(new Vector(0, 2, 0));

                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
                        @Override
                        public void run() {
                            Golem.setVelocity(new Vector(3, 0, 0));

                        }
                    }, 20L);

                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
                        @Override
                        public void run() {
                            // After 60 ticks (three seconds), the golem is pushed upward again.
                            Golem.setVelocity(new Vector(0, 3, 0));

                        }
                    }, 60L);

                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
                        @Override
                        public void run() {
                            // After 90 ticks, the golem is pushed along negative x, roughly
                            // reversing the earlier sideways moves.
                            Golem.setVelocity(new Vector(-3, 0, 0));

                        }
                    }, 90L);

                }

            }

        }

    }
}
