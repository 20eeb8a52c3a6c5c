/*
 * Shows a player with ne.chestopen their own ender chest without any chest block. Others are
 * refused, and non-players are told to be a player.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderchestCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("ne.chestopen")) {
                // This opens the player's own ender chest inventory, so items moved in or out stay
                // there, unlike the dustbin.
                p.openInventory(p.getEnderChest());
            } else {
                p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
