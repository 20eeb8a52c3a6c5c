/*
 * Sets a permitted player's game mode from one numeric argument, 0 to 3, and reports the mode by
 * its enum name. A wrong argument count or value gets a usage hint, and senders without ne.gm or
 * non-players get a refusal.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("ne.gm")) {
                if (args.length == 1) {
                    GameMode mode;
                    // Strings are matched exactly, so "01" or "c" fall to the default case.
                    switch (args[0]) {
                        case "0": mode = GameMode.SURVIVAL; break;
                        case "1": mode = GameMode.CREATIVE; break;
                        case "2": mode = GameMode.ADVENTURE; break;
                        case "3": mode = GameMode.SPECTATOR; break;
                        default:
                            p.sendMessage(ChatColor.RED + args[0] + " §7ist Ungültig §e/gm (0|1|2|3)");
                            // Returning here skips the change entirely, which is also what lets
                            // the compiler see mode as assigned below.
                            return true;
                    }
                    p.setGameMode(mode);
                    // The mode prints as its enum name, so /gm 3 gives SPECTATOR.
                    p.sendMessage("§7Dein §cSpielmodus §7wurde auf §a" + mode + " §7gesetzt");
                } else {
                    p.sendMessage("§cFalsche Benutzung: §e/gm (0|1|2|3)");
                }
            } else {
                p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
