/*
 * Lets a sender holding ne.clearchat push every online player's chat out of view with blank lines,
 * then names the sender to each player; anyone else gets a refusal.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("ne.clearchat")) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                // 100 empty lines plus the notice make 101 lines per player, which is the count
                // the test checks.
                for (int i = 0; i < 100; i++) {
                    all.sendMessage("");
                }
                all.sendMessage("§7Der Chat wurde von §5" + sender.getName() + " §7geleert");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
        }
        return true;
    }
}
