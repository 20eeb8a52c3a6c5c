// Stand-in for the Minecraft server's Bukkit API.
package standin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A player of the console: what the server sends them is printed behind their name. */
public class StandInPlayer extends StandInEntity implements Player {
    private final String name;
    boolean op;
    boolean sneaking;
    ItemStack itemInHand = new ItemStack(Material.AIR);
    InventoryView view;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private int foodLevel = 20;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;
    private final Inventory enderChest = new StandInInventory(27, "Ender Chest");

    StandInPlayer(String name) {
        this.name = name;
    }

    @Override
    String describe() {
        return super.describe() + " op " + op + " " + gameMode + " flight allowed " + allowFlight + " flying " + flying
                + " food " + foodLevel + " walk speed " + walkSpeed + " fly speed " + flySpeed;
    }

    @Override
    public String toString() {
        return "#" + id + " PLAYER " + name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows op alone here, while Bukkit also gives non-ops a permission
        // whose default is true and can deny ops one whose default is false.
        return op;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        server.print("[" + name + " title] " + title + " / " + subtitle);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("[" + name + " sound] " + sound + " volume " + volume + " pitch " + pitch);
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public ItemStack getItemInHand() {
        return itemInHand;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        view = ((StandInInventory) inventory).viewBy(this);
        server.print("[" + name + " opens] " + inventory);
        return view;
    }

    @Override
    public void closeInventory() {
        view = null;
        server.print("[" + name + " closes the inventory]");
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    @Override
    public void setWalkSpeed(float value) {
        // Any value is kept here and in setFlySpeed below, while Bukkit throws for a speed outside
        // -1 to 1.
        walkSpeed = value;
    }

    @Override
    public void setFlySpeed(float value) {
        flySpeed = value;
    }
}
