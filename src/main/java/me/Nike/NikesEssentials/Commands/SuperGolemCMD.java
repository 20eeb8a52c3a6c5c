/*
 * Runs a command that spawns a named iron golem with 2048 health twenty blocks above the calling
 * player. It sends a chat notice and plays a bat take-off sound at low pitch. Its name ties it to
 * the flight behaviour in SuperGolemFlight.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;

public class SuperGolemCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd , String label, String[] args) {
        if (sender instanceof Player){
            Player player = (Player) sender;

            Location Loc = player.getLocation();
            // Location.add changes the location it is called on and returns it, so the golem
            // spawns 20 blocks above the player's position.
            Loc =Loc.add(0 ,20,0);
            player.sendMessage("§7Der Supergolem ist unterwegs zu dir!");

            IronGolem Golem = (IronGolem) player.getLocation().getWorld().spawnEntity(Loc, EntityType.IRON_GOLEM);
            Golem.setMaxHealth(2048);
            Golem.setHealth(2048);
            Golem.setCustomNameVisible(true);
            // The text "SUPERGOLEM" in this name is what SuperGolemFlight checks for when the
            // golem takes damage.
            Golem.setCustomName("§cSUPERGOLEM");

            player.playSound(player.getLocation(), Sound.ENTITY_BAT_TAKEOFF, 100, 0.2f);

        }

        // True is returned for every sender, so a non-player gets neither a golem nor a usage
        // message.
        return true;
    }
}
