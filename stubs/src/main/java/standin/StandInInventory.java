// Stand-in for the Minecraft server's Bukkit API.
package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** Slots in memory, with the title the inventory was made with. */
public class StandInInventory implements Inventory {
    private final ItemStack[] items;
    final String title;

    StandInInventory(int size, String title) {
        // Any size is taken here, while Bukkit's createInventory rejects a chest size that is not
        // a multiple of 9.
        items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    InventoryView viewBy(HumanEntity player) {
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return StandInInventory.this;
            }

            @Override
            public HumanEntity getPlayer() {
                return player;
            }

            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title + " (" + items.length + " slots)");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                text.append(", ").append(i).append(": ").append(items[i]);
            }
        }
        return text.toString();
    }
}
