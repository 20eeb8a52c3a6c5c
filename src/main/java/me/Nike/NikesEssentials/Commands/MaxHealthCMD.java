/*
 * Sets the maximum health of the sender (one argument) or of a named online player (two arguments,
 * which also needs "ne.setmaxhealth.other"). The value is first checked as a whole number and then
 * parsed as a float. Zero and negative values are rejected, and both the sender and the target get
 * the applied value echoed back. A three-argument form only checks that its third argument is
 * "all".
 */
package me.Nike.NikesEssentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MaxHealthCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // p is null for a console sender. It is dereferenced only after the instanceof check
        // below.
        Player p = sender instanceof Player ? (Player) sender : null;


        if (command.getName().equalsIgnoreCase("setmaxhealth")) {

            if (sender instanceof Player) {

                if (p.hasPermission("ne.setmaxhealth")) {

                    if (args.length == 1) {

                        try {
                            // Used purely as a check that the text is a whole number. "20" passes,
                            // while "abc" and "10.5" both produce the invalid-value message.
                            Integer.parseInt(args[0]);

                        } catch (NumberFormatException e) {

                            p.sendMessage(ChatColor.RED + args[0] + " §7ist Ungültig §e/sethealth (Leben) (Spieler)");
                            return true;

                        }
                        // The text is parsed as a float and widened to double, so "20" becomes
                        // 20.0.
                        double health = Float.parseFloat(args[0]);


                        // Rejects 0 and negative values such as "-5" with the same invalid-value
                        // message.
                        if (health > 0) {

                            p.setMaxHealth(health);
                            // The echoed value is read back from the player after setting it, so
                            // it appears as a double, for example 20.0.
                            p.sendMessage("§7Dein §cMaximales Leben §7wurde auf §a" + p.getMaxHealth() + " §7gesetzt");

                            return true;

                        } else {

                            p.sendMessage(ChatColor.RED + args[0] + " §7ist Ungültig §e/sethealth (Leben) (Spieler)");
                            return true;

                        }


                    } else if (args.length == 2) {

                        if (p.hasPermission("ne.setmaxhealth.other")) {

                            try {
                                // The same whole-number check as the one-argument branch, applied
                                // before the target is looked up.
                                Integer.parseInt(args[0]);

                            } catch (NumberFormatException e) {

                                p.sendMessage(ChatColor.RED + args[0] + " §7ist Ungültig §e/sethealth (Leben) (Spieler)");
                                return true;

                            }
                            double health = Float.parseFloat(args[0]);


                            if (health > 0) {

                                // The target is looked up only after the number passes, so an
                                // invalid number is reported even when the named player is
                                // offline.
                                Player target = Bukkit.getPlayer(args[1]);
                                if (target == null) {
                                    p.sendMessage("§cDieser Spieler ist nicht online!");
                                    return true;
                                }
                                target.setMaxHealth(health);
                                target.sendMessage("§7Deine §cMaximalen Leben §7wurden auf §a" + target.getMaxHealth() + " §7gesetzt");
                                p.sendMessage("§7Die §cMaximalen Leben §7von " + "§5" + target.getDisplayName() + " §7wurden auf §a" + target.getMaxHealth() + " §7gesetzt");

                                return true;

                            } else {

                                p.sendMessage(ChatColor.RED + args[0] + " §7ist Ungültig §e/sethealth (Leben) (Spieler)");
                                return true;

                            }

                        } else {
                            // No return follows, so execution falls through to return false and
                            // Bukkit shows the command's usage text.
                            p.sendMessage(ChatColor.RED + "Du kannst nicht anderen die Maximalen Leben setzen!");

                        }


                    } else if (args.length == 3) {

                        // Only the third argument is checked. When it equals "all"
                        // (case-insensitive), nothing else runs and the method returns false.
                        if (!args[2].equalsIgnoreCase("all")) {

                            p.sendMessage(ChatColor.RED + args[2] + " §7ist Ungültig §e/sethealth (Leben) (Spieler) (alle)");
                            return true;

                        }
                    } else {


                        p.sendMessage("§cFalsche Benutzung: /sethealth (Leben (Spieler)");
                        return true;

                    }


                } else {

                    // No return here either, so the method ends with return false after this
                    // message.
                    p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");

                }

            }

        }

        // Reached for console senders, a different command name, and the fall-through paths above.
        return false;
    }
}
