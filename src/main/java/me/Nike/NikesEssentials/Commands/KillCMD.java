/*
 * Kills the one online player named in the only argument, for a sender with ne.killp who need not
 * be a player, and reports the name back. An offline name, a wrong argument count and a missing
 * permission each get their own message.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("ne.killp")) {
            if (args.length == 1) {
                // Bukkit.getPlayer gives null when no online player matches, which the next branch
                // reports.
                Player target = Bukkit.getPlayer(args[0]);

                if (target == null) {
                    sender.sendMessage("§cDieser Spieler ist nicht online!");
                } else {
                    // As /killall player does it: the damage still passes the usual damage handling.
                    target.damage(Integer.MAX_VALUE);
                    sender.sendMessage("§7Der Spieler §5" + target.getName() + " §7wurde getötet");
                }
            } else {
                sender.sendMessage("§cFalsche Benutzung: §e/killp (Spieler)");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
        }
        return true;
    }
}
