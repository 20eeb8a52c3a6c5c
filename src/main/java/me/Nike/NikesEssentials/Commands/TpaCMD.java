/*
 * Keeps at most one pending teleport request per asked player. /tpa records the sender against a
 * named online player other than themself and tells both of them. /tpaccept takes the accepting
 * player's entry out and moves the asker to where the acceptor stands. Non-players are told to be
 * a player.
 */
package me.Nike.NikesEssentials.Commands;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Serves /tpa and /tpaccept. */
public class TpaCMD implements CommandExecutor {

    /**
     * Keyed by the asked player, holding who asked; static because Main gives tpa and tpaccept
     * instances of their own.
     */
    public static HashMap<Player, Player> Tpa = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            // Any command name other than tpa served by this executor is handled as /tpaccept.
            if (command.getName().equalsIgnoreCase("tpa")) {
                if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);

                    if (target == null) {
                        p.sendMessage("§cDieser Spieler ist nicht online!");
                    } else if (target == p) {
                        p.sendMessage("§cDu kannst dir selbst keine Anfrage senden!");
                    } else {
                        // A new request to the same player replaces the earlier asker, because put
                        // overwrites the key.
                        Tpa.put(target, p);
                        p.sendMessage("§7Du hast §5" + target.getName() + " §7eine Teleportanfrage gesendet");
                        target.sendMessage("§5" + p.getName() + " §7möchte sich zu dir teleportieren §e/tpaccept §7zum annehmen");
                    }
                } else {
                    p.sendMessage("§cFalsche Benutzung: §e/tpa (Spieler)");
                }
            } else {
                // Removing the entry rather than reading it makes each request usable once, so a
                // second /tpaccept finds nothing.
                Player requester = Tpa.remove(p);

                if (requester == null) {
                    p.sendMessage("§cDu hast keine Teleportanfrage!");
                } else {
                    requester.teleport(p.getLocation());
                    requester.sendMessage("§5" + p.getName() + " §7hat deine Teleportanfrage §aangenommen");
                    p.sendMessage("§7Du hast die Teleportanfrage von §5" + requester.getName() + " §aangenommen");
                }
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
