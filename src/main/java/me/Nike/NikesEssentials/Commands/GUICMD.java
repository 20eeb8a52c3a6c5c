/*
 * Opens the management GUI for a player who has "ne.managmentgui", after a short notice in chat. A
 * player without that permission gets no response. A console sender gets an error message.
 */
package me.Nike.NikesEssentials.Commands;

import me.Nike.NikesEssentials.GUIs.ManagerMainGui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GUICMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("negui")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;


                if (!p.hasPermission("ne.managmentgui")) {
                    // Returns without any message, so an unauthorised player sees nothing happen.
                    return true;
                }

                p.sendMessage("§7Öffne Manager ...");
                ManagerMainGui.ManagerMain(p);
                return true;
            }
            sender.sendMessage(ChatColor.RED + "[NE] Fehler: Du musst ein Spieler Sein!");
        }
        // Returned only for a console sender or a different command name. Bukkit then shows the
        // command's usage text.
        return false;
    }
}
