// Stand-in for the Minecraft server's Bukkit API.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server, its plug-in manager, scheduler and console in one: it loads one plug-in, keeps one world in
 * memory and reads the console's lines, which also play the players' part.
 */
public class ConsoleServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
    private final File folder;
    private final String version;
    private final PrintStream out;
    private final StandInWorld world = new StandInWorld("world");
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private JavaPlugin plugin;
    private boolean enabled;
    private StandInPlayer actor;
    private long currentTick;
    private int nextTaskId = 1;
    int nextEntityId = 1;

    public ConsoleServer(File folder, String version, PrintStream out) {
        this.folder = folder;
        this.version = version;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ConsoleServer server = new ConsoleServer(new File("server"), "git-StandIn (MC: 1.14.4)", out);
        server.enable(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = ""; !line.equals("quit") && (line = in.readLine()) != null;) {
            if (System.console() == null) {
                out.println("> " + line);
            }
            try {
                server.execute(line);
            } catch (RuntimeException e) {
                out.println("[error] " + e);
            }
        }
        server.stop();
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, and enables it. */
    public void enable(ClassLoader loader) throws ReflectiveOperationException {
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
        enabled = true;
        plugin.onEnable();
    }

    private void stop() {
        disablePlugin(plugin);
    }

    /** One line of the console, as the README lists them. */
    public void execute(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] numbers = rest.trim().split(" ");
        if (line.startsWith("/")) {
            actor.performCommand(line.substring(1));
            return;
        }
        switch (words[0]) {
            case "join":
                actor = new StandInPlayer(rest);
                actor.spawn(this, EntityType.PLAYER, new Location(world, 0, 64, 0));
                players.put(rest.toLowerCase(), actor);
                print(rest + " joined the game");
                break;
            case "as":
                actor = (StandInPlayer) getPlayer(rest);
                break;
            case "op":
                ((StandInPlayer) getPlayer(rest)).op = true;
                break;
            case "console":
                dispatchCommand(this, rest);
                break;
            case "tab":
                String[] args = rest.split(" ", -1);
                List<String> completions = plugin.getCommand(args[0]).tabComplete(actor, args[0], Arrays.copyOfRange(args, 1, args.length));
                print("[tab] " + (completions == null ? "" : String.join(" ", completions)));
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, actor, rest, new LinkedHashSet<>(players.values()));
                callEvent(chat);
                if (!chat.isCancelled()) {
                    chat.getRecipients().forEach(player -> player.sendMessage("<" + actor.getName() + "> " + chat.getMessage()));
                }
                break;
            case "summon":
                world.spawnEntity(actor.getLocation(), EntityType.valueOf(rest.toUpperCase()));
                break;
            case "list":
                world.entities.forEach(entity -> print(entity.describe()));
                break;
            case "hold":
                actor.itemInHand = new ItemStack(Material.valueOf(rest.toUpperCase()));
                break;
            case "sneak":
                actor.sneaking = !actor.sneaking;
                break;
            case "click":
                callEvent(new PlayerInteractEntityEvent(actor, entity(numbers[0])));
                break;
            case "hit":
            case "hurt":
                double damage = numbers.length > 1 ? Double.parseDouble(numbers[1]) : 1;
                entity(numbers[0]).hurt(damage, words[0].equals("hit") ? actor : null, words[0].equals("hit") ? DamageCause.ENTITY_ATTACK : DamageCause.FALL);
                break;
            case "slot":
                callEvent(new InventoryClickEvent(actor.view, Integer.parseInt(rest)));
                break;
            case "quit":
                stop();
                break;
            case "tick":
                tick(rest.isEmpty() ? 1 : Long.parseLong(rest));
                break;
            default:
                print("Unknown line: " + line);
        }
    }

    private StandInEntity entity(String number) {
        int id = Integer.parseInt(number);
        return world.entities.stream().filter(entity -> entity.id == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No entity #" + number));
    }

    /** Lets the ticks pass and runs each task when it is due. */
    private void tick(long count) {
        for (long i = 0; i < count; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.next == currentTick) {
                    if (task.period > 0) {
                        task.next += task.period;
                    } else {
                        tasks.remove(task);
                    }
                    task.run.run();
                }
            }
        }
    }

    void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "StandInServer{version=" + version + "}";
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    @Override
    public World getWorld(String name) {
        // Matches the name case-sensitively; Bukkit ignores case.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, is found; Bukkit's getPlayer also matches a name
        // prefix.
        return players.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    @Override
    public Entity getEntity(UUID uuid) {
        return world.entities.stream().filter(entity -> entity.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is unchecked; Bukkit rejects sizes that are not a
        // multiple of 9 from 9 to 54.
        return new StandInInventory(size, title);
    }

    @Override
    public File getWorldContainer() {
        return folder;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words[0].toLowerCase();
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            print("[error] " + e);
            return false;
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods count here; Bukkit also registers handlers declared non-public in
        // the listener's own class.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new java.util.AbstractMap.SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, also for cancelled events; Bukkit orders them by
        // EventHandler priority and can skip cancelled ones.
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    print("[error] Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void disablePlugin(Plugin target) {
        if (isPluginEnabled(target)) {
            enabled = false;
            target.onDisable();
            tasks.clear();
            handlers.clear();
        }
    }

    @Override
    public boolean isPluginEnabled(Plugin target) {
        return enabled && target == plugin;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin owner, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(owner, task, delay, 0);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) {
        // Returns -1 for a disabled plug-in, where Bukkit throws IllegalPluginAccessException.
        if (!isPluginEnabled(owner)) {
            return -1;
        }
        // A period of 0 or less makes a one-off task here, while Bukkit repeats a period of 0
        // every tick.
        tasks.add(new Task(task, currentTick + Math.max(1, delay), period));
        return nextTaskId++;
    }

    @Override
    public void sendMessage(String message) {
        print(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    private static final class Task {
        final Runnable run;
        long next;
        final long period;

        Task(Runnable run, long next, long period) {
            this.run = run;
            this.next = next;
            this.period = period;
        }
    }

    /** A world of entities in a list, with no ground: entities stay where they are put. */
    final class StandInWorld implements World {
        final List<StandInEntity> entities = new ArrayList<>();
        private final String name;

        StandInWorld(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List<Entity> getEntities() {
            return new ArrayList<>(entities);
        }

        @Override
        public Entity spawnEntity(Location location, EntityType type) {
            StandInEntity entity = StandInEntity.create(type).spawn(ConsoleServer.this, type, location);
            print("[spawn] " + entity);
            return entity;
        }

        @Override
        public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
            // Only prints the particle; the offsets and extra are dropped.
            print("[particle] " + count + " " + particle + " at " + x + " " + y + " " + z);
        }
    }
}
