/*
 * Spawns a cow where a permitted player stands, names it BÖSE KUH in dark red bold with the tag
 * always shown, and confirms in chat. Lacking ne.evilcow or not being a player gets a refusal.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Cow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EvilCowCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("ne.evilcow")) {
                // The cow goes into the player's own world at the exact spot they stand on.
                Cow cow = (Cow) p.getLocation().getWorld().spawnEntity(p.getLocation(), EntityType.COW);
                cow.setCustomNameVisible(true);
                cow.setCustomName("§4§lBÖSE KUH");
                p.sendMessage("§7Die §4böse Kuh §7wurde erfolgreich beschworen.");
            } else {
                p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
