/*
 * Cancels chat from any player marked as muted in MuteCMD's shared Mute map and shows that player
 * a title saying they are muted.
 */
package me.Nike.NikesEssentials.events;

import me.Nike.NikesEssentials.Commands.MuteCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MuteChat implements Listener {
    @EventHandler
    public void handleMutedChat(AsyncPlayerChatEvent event){
        Player player = event.getPlayer();
        // containsKey is checked first because get returns null for absent players, and unboxing
        // null would throw.
        if (MuteCMD.Mute.containsKey(player) && MuteCMD.Mute.get(player)){
            event.setCancelled(true);
            player.sendTitle("§cDu bist gestummt!", "§7Du kannst nicht schreiben");

        }

    }
}
