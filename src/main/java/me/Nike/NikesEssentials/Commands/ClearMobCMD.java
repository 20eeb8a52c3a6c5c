/*
 * Runs an administrator command that clears entities from every loaded world, or with the argument
 * "player" deals lethal damage to every other player in those worlds. Both actions need the
 * "ne.killall" permission. Non-player senders get no reply. Tab completion offers "player" as the
 * only first-argument suggestion. The result is reported back to the sender in colour-coded chat.
 */
package me.Nike.NikesEssentials.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;

public class ClearMobCMD implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // A console sender skips every branch and reaches the final return true, so it sees no
        // message at all.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("ne.killall")) {
                if (args.length == 0) {
                    player.sendMessage("§7Töte alle mobs ...");
                    // The count accumulates across all worlds: for example, 10 zombies in one
                    // world and 3 in another give 13.
                    int count = 0;
                    for (World w : Bukkit.getWorlds()) {

                        for (Entity en : w.getEntities()) {

                            // Every entity that is not one of these five types is removed, not
                            // only hostile mobs. Dropped items, projectiles and other non-living
                            // entities count toward the total too.
                            if (!(en instanceof ArmorStand ) && !(en instanceof Player) && !(en instanceof Sheep) && !(en instanceof Pig) && !(en instanceof Cow)) {
                                en.remove();
                                count++;
                            }
                        }
                    }
                    player.sendMessage("§7Es wurden §a" + count + " §7mobs getötet");
                    return true;
                }

                // With exactly one argument that is not "player", neither branch sends anything
                // and the method returns true silently. Two or more arguments reach the "unknown"
                // message instead.
                if (args.length == 1) {
                    if (args[0].equals("player")) {


                        for (World w : Bukkit.getWorlds()) {

                            for (Entity en : w.getEntities()) {

                                if (en instanceof Player) {

                                    Player target = (Player) en;

                                    // Reference comparison leaves out the sender, so the sender is
                                    // never damaged by their own command.
                                    if (target != player) {
                                        // The int is widened to double, giving damage far above
                                        // any normal health value.
                                        target.damage(Integer.MAX_VALUE);
                                        // This message is sent once per damaged player, so with
                                        // three other players online the sender receives it three
                                        // times.
                                        player.sendMessage("§7Töte alle Spieler ...");

                                    }

                                }
                            }
                        }
                        return true;
                    }

                } else {
                    player.sendMessage("§7Diese Funktion ist umbekannt");

                }
            } else {

                player.sendMessage("§cDu musst ein Administrator oder höher sein um diesen Befehl ausführen zu können.");

            }

        }
        return true;
    }


    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> tab = new ArrayList<>();
        // Suggestions are given only for the first argument. Any later argument gets an empty
        // list, so nothing is suggested there.
        if (args.length == 1 ) {
            tab.clear();
            tab.add("player");
        }
        return tab;
    }
}
