/*
 * Toggles invulnerability ("god mode") for the sender, or with one player-name argument for that
 * online player. The other-player form needs "ne.god.other" on top of "ne.god". Both the sender
 * and the target are told the new state. More arguments get a usage hint, and console senders are
 * told they must be a player.
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // p is null for a console sender. It is only dereferenced inside the instanceof check
        // below.
        Player p = sender instanceof Player ? (Player) sender : null;

        if (command.getName().equalsIgnoreCase("god")) {

            if (sender instanceof Player) {
                if (p.hasPermission("ne.god")) {
                    if (args.length == 0) {

                        // The toggle reads the current invulnerable flag: a player who is already
                        // invulnerable is switched off, otherwise on.
                        if (p.isInvulnerable()) {
                            p.setInvulnerable(false);
                            p.sendMessage("§7Der §cGodmodus §7wurde §cdeaktiviert");
                            return true;
                        } else {

                            p.setInvulnerable(true);
                            p.sendMessage("§7Der §cGodmodus §7wurde §aaktiviert ");
                            return true;

                        }
                    } else if (args.length == 1) {

                        if (p.hasPermission("ne.god.other")) {

                            // getPlayer returns null when no online player matches the name, which
                            // the next check handles.
                            Player target = Bukkit.getPlayer(args[0]);

                            if (target == null) {
                                p.sendMessage("§cDieser Spieler ist nicht online!");
                                return true;
                            }

                            if (target.isInvulnerable()) {

                                target.setInvulnerable(false);
                                target.sendMessage("§7Der §cGodmodus §7wurde für dich §cdeaktiviert§7, §7von §5" + p.getDisplayName());
                                p.sendMessage("§7Der §cGodmodus §7für " + target.getDisplayName() + " §7wurde §cdeaktiviert");

                                return true;


                            } else {

                                // The sender is told before the flag is set. Both happen in the
                                // same call, so the order does not change the result.
                                p.sendMessage("§7Der §cGodmodus §7für " + target.getDisplayName() + " §7wurde §aaktiviert");
                                target.setInvulnerable(true);
                                target.sendMessage("§7Der §cGodmodus§7 wurde für dich §aaktiviert§7, §7von §5" + p.getDisplayName());
                                return true;

                            }


                        } else {

                            p.sendMessage(ChatColor.RED + "Du kannst den Godmodus von anderen nicht setzen");
                            return true;

                        }


                    }
                    // Reached only with two or more arguments, since the 0- and 1-argument
                    // branches all return.
                    p.sendMessage("§cFalsche Benutzung: §e/god (Spieler");

                } else {
                    p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
                }
            } else {
                sender.sendMessage("Du musst ein Spieler sein!");
            }
            return true;

        }

        // Reached when the command name is not "god". Returning true suppresses Bukkit's usage
        // message.
        return true;
    }
}
