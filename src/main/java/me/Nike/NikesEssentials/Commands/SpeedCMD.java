/*
 * Sets a permitted player's flying speed while they fly, and otherwise their walking speed, from a
 * whole number 1 to 10 divided by ten. Bad or missing input gets a hint, and senders without
 * ne.speed or non-players get a refusal.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpeedCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("ne.speed")) {
                if (args.length == 1) {
                    int speed;
                    try {
                        speed = Integer.parseInt(args[0]);
                    } catch (NumberFormatException e) {
                        // Non-numbers become 0 so they fail the range check below; "fast" reads as
                        // 0 and is refused with the raw text echoed.
                        speed = 0;
                    }
                    if (speed < 1 || speed > 10) {
                        p.sendMessage(ChatColor.RED + args[0] + " §7ist Ungültig §e/speed (1-10)");
                    } else if (p.isFlying()) {
                        // Bukkit speeds run up to 1, so /speed 5 gives 0.5 and /speed 10 gives
                        // 1.0.
                        p.setFlySpeed(speed / 10f);
                        p.sendMessage("§7Deine §cFluggeschwindigkeit §7wurde auf §a" + speed + " §7gesetzt");
                    } else {
                        p.setWalkSpeed(speed / 10f);
                        p.sendMessage("§7Deine §cLaufgeschwindigkeit §7wurde auf §a" + speed + " §7gesetzt");
                    }
                } else {
                    p.sendMessage("§cFalsche Benutzung: §e/speed (1-10)");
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
