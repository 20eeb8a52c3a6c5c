/*
 * Toggles whether a player with ne.fly may fly and reports the new state. Others are refused, and
 * non-players are told to be a player.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("ne.fly")) {
                // Switching flight off also ends a flight that is under way.
                p.setAllowFlight(!p.getAllowFlight());
                // The message reads the flag after the toggle, so it shows the state now in force.
                p.sendMessage(p.getAllowFlight() ? "§7Fliegen wurde §aaktiviert" : "§7Fliegen wurde §cdeaktiviert");
            } else {
                p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
