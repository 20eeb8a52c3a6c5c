/*
 * Makes a right-click on a named villager registered in the config run that villager's stored
 * COMMAND entry as the clicking player. A per-player cooldown set here and cleared by a scheduled
 * task three seconds later blocks repeat runs. Registration uses the same UUID keys and ID entry
 * as AntiVillagerDeath.
 */
package me.Nike.NikesEssentials.events;

import java.util.HashMap;
import java.util.UUID;

import me.Nike.NikesEssentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class CustomVillagerClick implements Listener {
    /**
     * Only whether a player is a key matters, since the value is always true. The entry is removed
     * by the delayed task below.
     */
    HashMap<Player, Boolean> Cooldown = new HashMap<>();

    @EventHandler
    public void handleCustomVillagerClick(PlayerInteractEntityEvent event) {
        // Villagers without a custom name are skipped before the config is read at all.
        if(event.getRightClicked().getType() == EntityType.VILLAGER && event.getRightClicked().getCustomName() != null){
            FileConfiguration config = Main.getPlugin().getConfig();

            if (config.contains(event.getRightClicked().getUniqueId() + "")) {

                UUID ID = UUID.fromString(config.getString(event.getRightClicked().getUniqueId() + ".ID"));
                if (Bukkit.getEntity(ID) != null) {
                    Villager Vil = (Villager) Bukkit.getEntity(ID);

                    Player player = event.getPlayer();

                    // The cooldown also prevents a second firing of the interact event for the
                    // same click from running the command twice.
                    if(event.getRightClicked() == Vil && !Cooldown.containsKey(player)){
                        Cooldown.put(player, true);

                        String cmd = config.getString(Vil.getUniqueId() + ".COMMAND");

                        // performCommand runs the command as the player, so it is limited to that
                        // player's own permissions.
                        player.performCommand(cmd);

                        // The delay is 20 ticks × 3 = 60 ticks, which is three seconds at the
                        // normal 20 ticks per second.
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable() {
                            @Override
                            public void run() {
                                Cooldown.remove(player);
                            }
                        }, 20*3);

                    }

                }
            }

        }

    }
}
