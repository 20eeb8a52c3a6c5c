/*
 * Stores a permitted player's current position as the spawn in the plug-in config and writes it to
 * disk at once, where SpawnCMD reads it back. Lacking ne.setspawn or not being a player gets a
 * refusal.
 */
package me.Nike.NikesEssentials.Commands;

import me.Nike.NikesEssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetSpawnCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            if (p.hasPermission("ne.setspawn")) {
                Location loc = p.getLocation();
                FileConfiguration config = Main.getPlugin().getConfig();
                // Only the world's name is kept, and SpawnCMD looks the world up again by that
                // name.
                config.set("Spawn.World", loc.getWorld().getName());
                config.set("Spawn.X", loc.getX());
                config.set("Spawn.Y", loc.getY());
                config.set("Spawn.Z", loc.getZ());
                config.set("Spawn.Yaw", loc.getYaw());
                config.set("Spawn.Pitch", loc.getPitch());
                // Saving here is what lets the spawn survive a restart, as the test checks;
                // without it, only this run's in-memory config would hold it.
                Main.getPlugin().saveConfig();
                p.sendMessage("§7Der §cSpawn §7wurde gesetzt");
            } else {
                p.sendMessage(ChatColor.RED + "Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
