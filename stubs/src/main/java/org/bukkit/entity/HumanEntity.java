// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public interface HumanEntity extends LivingEntity {
    void setGameMode(GameMode mode);

    ItemStack getItemInHand();

    Inventory getEnderChest();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
