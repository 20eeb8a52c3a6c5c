/*
 * Teleports a player to the spawn saved under Spawn in the plug-in config, keeping the stored
 * facing, or says no spawn is set yet. Non-players are told to be a player.
 */
package me.Nike.NikesEssentials.Commands;

import me.Nike.NikesEssentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SpawnCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Written by /setspawn and saved with the config, so the spawn outlives a restart.
            FileConfiguration config = Main.getPlugin().getConfig();

            // The presence of the Spawn section is the only check made; each value under it is
            // read as /setspawn wrote it.
            if (config.contains("Spawn")) {
                // The world is resolved by name on each use. Yaw and pitch come back as doubles
                // and are cast to the floats Location takes, for example 90 and 10.
                p.teleport(new Location(Bukkit.getWorld(config.getString("Spawn.World")), config.getDouble("Spawn.X"),
                        config.getDouble("Spawn.Y"), config.getDouble("Spawn.Z"),
                        (float) config.getDouble("Spawn.Yaw"), (float) config.getDouble("Spawn.Pitch")));
                p.sendMessage("§7Du wurdest zum §cSpawn §7teleportiert");
            } else {
                p.sendMessage("§cEs wurde noch kein Spawn gesetzt!");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein!");
        }
        return true;
    }
}
