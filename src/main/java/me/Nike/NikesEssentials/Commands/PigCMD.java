/*
 * Runs a command that lets a player with the nl.admin permission spawn a pig at their own
 * location. The pig is adult, has 20 health and a visible gold bold name, and is launched hard
 * upward before a confirmation is sent in chat.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class PigCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd , String label, String[] args) {
       if(sender instanceof Player){
           Player player = (Player)sender;
           if(player.hasPermission("nl.admin")){
               Location LOC = player.getLocation();
               Pig pig = (Pig) player.getLocation().getWorld().spawnEntity(LOC, EntityType.PIG);
               pig.setMaxHealth(20);
               pig.setHealth(20);
               pig.setCustomNameVisible(true);
               // The name must contain "ISS MICH" because PigDeath uses that text to decide
               // whether a dead pig respawns.
               pig.setCustomName("§6§lISS MICH");
               pig.setVelocity(new Vector(0, 5, 0));
               pig.setAdult();
               player.sendMessage("§7Komisches §cSchwein §7wurde erfolgreich beschworen.");
               return true;
           }
       }

        // Console senders and players without nl.admin reach this line, and returning false makes
        // Bukkit show the command's usage text.
        return false;
    }

}
