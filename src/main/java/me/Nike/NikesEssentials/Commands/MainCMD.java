/*
 * Answers any sender, with no permission check, in one line holding the plug-in's name and version
 * from its description and the seconds counted in Main.time at the moment the command runs.
 */
package me.Nike.NikesEssentials.Commands;

import me.Nike.NikesEssentials.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class MainCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        PluginDescriptionFile description = Main.getPlugin().getDescription();
        sender.sendMessage("§c[§6" + description.getName() + "§c] §7Version §a" + description.getVersion()
                + " §7läuft seit §a" + Main.time + " §7Sekunden");
        return true;
    }
}
