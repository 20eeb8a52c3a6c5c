/*
 * Creates a named, invulnerable villager with no AI at the sender's location and binds a command
 * string to it. The binding is recorded in two public static maps and persisted in the plugin
 * config under the villager's UUID. The command takes the command text first (without a slash) and
 * the display name second. Any other argument count only prints a usage hint, and non-player
 * senders get nothing.
 */
package me.Nike.NikesEssentials.Commands;

import java.util.HashMap;

import me.Nike.NikesEssentials.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

public class CustomVillagerCCMD implements CommandExecutor {
    /**
     * Holds the last villager each player created. Creating another one overwrites that player's
     * entry, and this class never removes entries.
     */
    public static HashMap<Player, Villager> VilVillager = new HashMap<>();
    /**
     * Maps each villager to the command text exactly as given in args[0].
     */
    public static HashMap<Villager, String> VilCommand = new HashMap<Villager, String>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (player.hasPermission("ne.admin")) {

                if (args.length == 0) {

                    player.sendMessage("§cFalsche Benutzung: §e/villager (Command) (Name) §7Ohne /");

                } else if (args.length == 2) {


                    // Turns '&' into the '§' formatting prefix, so a name such as "&aShop" is
                    // shown in colour.
                    String NAME = args[1].replace("&","§");

                    // The cast holds because spawnEntity is asked for EntityType.VILLAGER.
                    Villager VIL = (Villager) player.getLocation().getWorld().spawnEntity(player.getLocation(), EntityType.VILLAGER);
                    VIL.setInvulnerable(true);
                    // The maximum is raised before health is set, because setHealth rejects a
                    // value above the current maximum.
                    VIL.setMaxHealth(2000);
                    VIL.setHealth(2000);
                    VIL.setAI(false);
                    VIL.setCustomNameVisible(true);
                    VIL.setCustomName(NAME);
                    VIL.setInvulnerable(true);
                    VilCommand.put(VIL, args[0]);
                    VilVillager.put(player, VIL);

                    FileConfiguration config = Main.getPlugin().getConfig();
                    config.set(VIL.getUniqueId() + "", VilCommand.get(VIL));
                    // The ID, display name and command are stored as child keys under the
                    // villager's UUID path.
                    config.set(VIL.getUniqueId() + ".ID", VIL.getUniqueId() + "");
                    config.set(VIL.getUniqueId() + ".NAME", NAME);
                    config.set(VIL.getUniqueId() + ".COMMAND", args[0]);
                    // Writes the config to disk on every creation, so the entry survives a
                    // restart.
                    Main.getPlugin().saveConfig();
                } else if (args.length == 1) {

                    player.sendMessage("§cFalsche Benutzung: §e/villager (Command) (Name) §7Ohne /");
                } else {


                    player.sendMessage("§cFalsche Benutzung: §e/villager (Command) (Name) §7Ohne /");

                }

            } else {

                player.sendMessage("§cDu musst ein Administrator oder höher sein um diesen Befehl ausführen zu können.");
            }
        }

        return true;
    }
}
