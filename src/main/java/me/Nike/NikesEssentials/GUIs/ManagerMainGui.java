/*
 * Builds and opens a 27-slot menu holding a barrier item and a magma cream item. It also listens
 * for clicks so that this menu cannot be edited. The listener recognises the menu only by its
 * title, locks it, and then acts on the clicked item's type. The barrier closes the menu with a
 * message. The magma cream closes it and shows an error title.
 */
package me.Nike.NikesEssentials.GUIs;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ManagerMainGui implements Listener {
    /**
     * The click handler matches open views against this exact title string, so changing it here
     * changes which inventories are locked.
     */
    private static final String GUI_NAME = "§5§lNikesEssentials";
    /**
     * Clicks are matched by material alone, so any barrier in the view triggers the close action.
     */
    private static final Material CLOSE_GUI = Material.BARRIER;

    public static void ManagerMain(Player player) {

        Inventory inventory = Bukkit.createInventory(null, 27, GUI_NAME);

        ItemStack Close = new ItemStack(CLOSE_GUI);
        ItemMeta closeMeta = Close.getItemMeta();

        ArrayList<String> lore = new ArrayList<String>();

        lore.add(" ");
        lore.add("§7Speichert änderungen");
        lore.add(" ");
        lore.add("");

        closeMeta.setLore(lore);

        closeMeta.setDisplayName("§cSchließe das menu");

        Close.setItemMeta(closeMeta);

        // With 27 slots (three rows of nine), slot 8 is the last slot of the top row.
        inventory.setItem(8, Close);

        player.openInventory(inventory);

        ItemStack SpawnSettings = new ItemStack(Material.MAGMA_CREAM);
        // The meta is taken from the barrier item, but getItemMeta returns a copy, so editing it
        // leaves the close item unchanged.
        ItemMeta SpawnSettingsMeta = Close.getItemMeta();

        ArrayList<String> SpawnSettingsLore = new ArrayList<String>();

        SpawnSettingsLore.add(" ");
        SpawnSettingsLore.add("§7Öffnet die Einstellungen");
        SpawnSettingsLore.add("§7zu dem /spawn Befehl ");
        SpawnSettingsLore.add("");

        SpawnSettingsMeta.setLore(SpawnSettingsLore);

        SpawnSettingsMeta.setDisplayName("§cSpawn Einstellungen");

        SpawnSettings.setItemMeta(SpawnSettingsMeta);

        inventory.setItem(10, SpawnSettings);

        // The inventory is live, so slot 10 appears even though the menu was already opened above.
        player.openInventory(inventory);

    }
    @EventHandler
    public void handleManagerGUIClick(InventoryClickEvent event){
        if(!(event.getWhoClicked() instanceof Player)){
            return;
        }
        Player player = (Player) event.getWhoClicked();

        if(event.getView().getTitle().equals(GUI_NAME)){
            // Every click inside a view with this title is cancelled, including clicks in the
            // player's own inventory half, so no item can be moved.
            event.setCancelled(true);

            if(event.getCurrentItem() == null){
                return;
            }
            // getCurrentItem also covers the bottom inventory, so a barrier or magma cream the
            // player carries triggers these actions too.
            if(event.getCurrentItem().getType() == CLOSE_GUI){
                player.closeInventory();
                player.sendMessage("§7Speichere §cänderungen");
                return;
            }
            if(event.getCurrentItem().getType() == Material.MAGMA_CREAM){
                player.closeInventory();

                player.sendTitle("§cFehler!", "§7Suche nach Einstellungen ergab keine Ergebnisse");
                return;
            }

        }

    }

}
