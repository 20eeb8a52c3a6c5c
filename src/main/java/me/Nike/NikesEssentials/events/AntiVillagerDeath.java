/*
 * Protects villagers that are registered in the plugin config from damage dealt by entities. It
 * also lets an admin delete one. The config is keyed by the villager's UUID string, and its ID
 * entry holds the UUID that is resolved back to a live entity. Every hit on a registered villager
 * is cancelled. The one exception is a sneaking player with ne.admin holding an iron ingot, who
 * kills the villager and removes its config section.
 */
package me.Nike.NikesEssentials.events;

import java.util.UUID;

import me.Nike.NikesEssentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class AntiVillagerDeath implements Listener {
    @EventHandler
    public void handleDamageVillager(EntityDamageByEntityEvent event){

        if (event.getEntityType() == EntityType.VILLAGER){
            final FileConfiguration config = Main.getPlugin().getConfig();

            // Only villagers whose UUID is a top-level key in the config are handled, and all
            // other villagers take damage normally.
            if(config.contains(event.getEntity().getUniqueId() + "")){

                // The ID entry is assumed to exist for every registered key, because
                // UUID.fromString needs a parseable string.
                UUID ID = UUID.fromString(config.getString(event.getEntity().getUniqueId() + ".ID"));
                // Bukkit.getEntity only finds entities in loaded chunks, so this returns null for
                // a villager whose chunk is unloaded.
                if(Bukkit.getEntity(ID) != null){

                    Villager VIL = (Villager) Bukkit.getEntity(ID);
                    // This is a reference comparison, so it only passes when the stored ID points
                    // at the entity being hit.
                    if(event.getEntity() == VIL){
                        if(event.getDamager() instanceof Player) {
                            Player player = (Player) event.getDamager();
                            // The permission node here is ne.admin, which is a different node from
                            // the nl.admin used by the pig command and PigDeath.
                            if(player.hasPermission("ne.admin")){
                                if (player.isSneaking()) {
                                    // The hit is cancelled before the item check, so a sneaking
                                    // admin never deals normal damage even without an ingot.
                                    event.setCancelled(true);
                                    if (player.getItemInHand().getType() == Material.IRON_INGOT) {

                                        // Setting health to 0 kills the villager directly instead
                                        // of relying on the cancelled damage.
                                        VIL.setHealth(0);
                                        player.sendMessage("§7Der §aVillager §6 " + VIL.getCustomName() + " §7wurde §cgelöscht");

                                        // There are 28 identical calls, all played only to this
                                        // player at their own location. They stack the villager
                                        // death sound at volume 100 and pitch 0.1.
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);

                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);
                                        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 100, 0.1f);

                                        // Setting the UUID key to null removes the whole section,
                                        // including ID and any other sub-keys. This method changes
                                        // only the in-memory config and does not write it to disk.
                                        config.set(VIL.getUniqueId() + "", null);

                                    } else {
                                        player.sendMessage("§7Wenn du ein Eisenbarren in der Hand hälst und Sneak schlägst wird der Villager gelöscht");
                                    }

                                } else {
                                    // A non-sneaking admin cannot hurt a registered villager.
                                    event.setCancelled(true);
                                }
                            }
                            else {
                                // A player without ne.admin cannot hurt a registered villager.
                                event.setCancelled(true);
                            }
                        }
                        else {
                            // Non-player damagers, such as mobs or a projectile entity, are
                            // blocked too. Damage that has no damaging entity, such as fire or a
                            // fall, never reaches this listener.
                            event.setCancelled(true);
                        }
                    }
                }
            }
        }
    }
}
