/*
 * Marks an online player as muted by putting them into a public static map that other code can
 * read. The command needs "nl.mute" and exactly one player name. Players holding "nl.admin" cannot
 * be muted, and offline names get an error. Console senders get no reply.
 */
package me.Nike.NikesEssentials.Commands;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteCMD implements CommandExecutor {

    /**
     * Keyed by the Player object and filled only by this command. Muting the same player twice
     * just rewrites the same true entry.
     */
    public static HashMap<Player, Boolean> Mute = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {

            final Player player = (Player) sender;

            if (player.hasPermission("nl.mute")) {
                if (args.length == 0) {

                    player.sendMessage("§cFalsche Benutzung: §e/mute (Spieler)");

                } else if (args.length == 1) {
                    // The player is looked up twice: once here to test for null, and again to
                    // fetch the target.
                    if (Bukkit.getPlayer(args[0]) == null) {

                        player.sendMessage("§cDieser Spieler ist nicht online!");

                    } else {
                        final Player target = Bukkit.getPlayer(args[0]);

                        // The permission is checked on the target, not on the sender.
                        if (target.hasPermission("nl.admin")) {


                            player.sendMessage("§cDu kannst diesen Spieler nicht muten!");

                        } else {
                            Mute.put(target, true);
                            player.sendMessage("§c" + target.getName() + " §7wurde erfolgreich verstummt! §e/unmute (Spieler) §7zum entmuten!");

                        }


                    }

                } else {

                    player.sendMessage("§cFalsche Benutzung: §e/mute (Spieler)");

                }

            } else {

                player.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");

            }
        }
        return true;
    }
}
