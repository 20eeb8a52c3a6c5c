// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    String getVersion();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ConsoleCommandSender getConsoleSender();

    List<World> getWorlds();

    World getWorld(String name);

    Player getPlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    Entity getEntity(UUID uuid);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    File getWorldContainer();

    boolean dispatchCommand(CommandSender sender, String commandLine);
}
