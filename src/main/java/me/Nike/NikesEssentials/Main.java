/*
 * Serves as the plugin entry point. onEnable stores the instance for the static getPlugin
 * accessor, then writes the server's string form into the config and saves it. It then starts a
 * once-per-second counter, binds every command name to its executor and registers the event
 * listeners. Last, it matches the server version string against supported releases and disables
 * the plugin if none match. onDisable only logs to the console.
 */
package me.Nike.NikesEssentials;

import me.Nike.NikesEssentials.Commands.ClearChatCMD;
import me.Nike.NikesEssentials.Commands.ClearMobCMD;
import me.Nike.NikesEssentials.Commands.CustomVillagerCCMD;
import me.Nike.NikesEssentials.Commands.DustbinCMD;
import me.Nike.NikesEssentials.Commands.EnderchestCMD;
import me.Nike.NikesEssentials.Commands.EvilCowCMD;
import me.Nike.NikesEssentials.Commands.FeedCMD;
import me.Nike.NikesEssentials.Commands.FlyCMD;
import me.Nike.NikesEssentials.Commands.GMCMD;
import me.Nike.NikesEssentials.Commands.GUICMD;
import me.Nike.NikesEssentials.Commands.GodCMD;
import me.Nike.NikesEssentials.Commands.HealCMD;
import me.Nike.NikesEssentials.Commands.KillCMD;
import me.Nike.NikesEssentials.Commands.MainCMD;
import me.Nike.NikesEssentials.Commands.MaxHealthCMD;
import me.Nike.NikesEssentials.Commands.MuteCMD;
import me.Nike.NikesEssentials.Commands.PigCMD;
import me.Nike.NikesEssentials.Commands.SetSpawnCMD;
import me.Nike.NikesEssentials.Commands.SpawnCMD;
import me.Nike.NikesEssentials.Commands.SpeedCMD;
import me.Nike.NikesEssentials.Commands.SuperGolemCMD;
import me.Nike.NikesEssentials.Commands.TpaCMD;
import me.Nike.NikesEssentials.GUIs.ManagerMainGui;
import me.Nike.NikesEssentials.events.AntiVillagerDeath;
import me.Nike.NikesEssentials.events.CustomVillagerClick;
import me.Nike.NikesEssentials.events.MuteChat;
import me.Nike.NikesEssentials.events.PigDeath;
import me.Nike.NikesEssentials.events.SuperGolemFlight;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Counts how many times the repeating task below has run, once every 20 ticks, which is one
     * second at the normal tick rate.
     */
    public static int time = 0;
    /**
     * Holds the running instance for getPlugin. It is null until onEnable runs.
     */
    private static Main plugin;

    @Override
    public void onEnable() {
        // This must come first, because getPlugin() is called on the next line and when scheduling
        // the counter task.
        plugin = this;

        FileConfiguration config = getPlugin().getConfig();

        // Concatenating with an empty string stores the server object's toString() result as the
        // value.
        config.set("SERVER# DO NOT CHANGE", "" + Bukkit.getServer());
        getPlugin().saveConfig();

        PluginManager pm = Bukkit.getPluginManager();

        Bukkit.getConsoleSender().sendMessage(""); Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(""); Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(""); Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Starte ...");

        // A sync task runs on the main thread in later ticks, starting with no delay and then
        // repeating every 20 ticks.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
            @Override
            public void run() {
                time++;
            }

        }, 0L, 20L);

        Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade Kommandos ...");
        // Each name must be declared in plugin.yml. Otherwise getCommand returns null and
        // setExecutor throws, aborting the rest of onEnable.
        getCommand("killall").setExecutor(new ClearMobCMD());
        getCommand("dustbin").setExecutor(new DustbinCMD());
        getCommand("chestopen").setExecutor(new EnderchestCMD());
        getCommand("killp").setExecutor(new KillCMD());
        getCommand("ne").setExecutor(new MainCMD());
        getCommand("gm").setExecutor(new GMCMD());
        getCommand("god").setExecutor(new GodCMD());
        getCommand("clearchat").setExecutor(new ClearChatCMD());
        getCommand("fly").setExecutor(new FlyCMD());
        getCommand("heal").setExecutor(new HealCMD());
        getCommand("feed").setExecutor(new FeedCMD());
        getCommand("speed").setExecutor(new SpeedCMD());
        getCommand("tpa").setExecutor(new TpaCMD());
        // tpa and tpaccept each get their own TpaCMD instance, so any instance fields are not
        // shared between the two commands.
        getCommand("tpaccept").setExecutor(new TpaCMD());
        getCommand("setmaxhealth").setExecutor(new MaxHealthCMD());
        getCommand("setspawn").setExecutor(new SetSpawnCMD());
        getCommand("spawn").setExecutor(new SpawnCMD());
        getCommand("negui").setExecutor(new GUICMD());
        getCommand("mute").setExecutor(new MuteCMD());
        getCommand("pig").setExecutor(new PigCMD());
        getCommand("supergolem").setExecutor(new SuperGolemCMD());
        getCommand("evilcow").setExecutor(new EvilCowCMD());
        getCommand("createvillager").setExecutor(new CustomVillagerCCMD());

        Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Registriere Events");
        // Listeners are registered with this plugin as owner, so Bukkit unregisters them when the
        // plugin is disabled.
        pm.registerEvents(new MuteChat(), this);
        Bukkit.getPluginManager().registerEvents(new ManagerMainGui(), this);
        Bukkit.getPluginManager().registerEvents(new PigDeath(), this);
        pm.registerEvents(new CustomVillagerClick(), this);
        pm.registerEvents(new SuperGolemFlight(), this);
        pm.registerEvents(new AntiVillagerDeath(), this);

        Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Server Version : " + Bukkit.getServer().getVersion());
        // The checks run from most to least specific. "1.14" must come after its patch versions
        // because contains("1.14") also matches "1.14.4". A version string containing "1.14.2"
        // therefore reaches the third branch.
        if (Bukkit.getVersion().contains("1.14.4")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.14.4");
        } else if (Bukkit.getVersion().contains("1.14.3")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.14.3");
        } else if (Bukkit.getVersion().contains("1.14.2")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.14.2");
        } else if (Bukkit.getVersion().contains("1.14.1")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.14.1");
        } else if (Bukkit.getVersion().contains("1.14")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.14.0");
        } else if (Bukkit.getVersion().contains("1.13.2")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.132");
        } else if (Bukkit.getVersion().contains("1.13.1")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.13.1");
        } else if (Bukkit.getVersion().contains("1.13")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.13.0");
        } else if (Bukkit.getVersion().contains("1.12.2")) {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Lade 1.12.2");

        } else {
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Fehler beim Laden: Falsche Version erkannt. 1.12.2 - 1.14.4");
            Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Entlade NikesEssentials ...");
            // Commands and listeners are already registered at this point; disabling stops them.
            Bukkit.getPluginManager().disablePlugin(this);
            return;


        }

        // Because the counter task runs on the main thread while onEnable is still running, time
        // has not been incremented by the scheduled task at this point.
        Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Erfolgreich gestartet in " + time + " Sekunden");

        Bukkit.getConsoleSender().sendMessage(""); Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(""); Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("");

    }

    /**
     * Returns the instance stored by onEnable, so callers must not use it before the plugin is
     * enabled.
     */
    public static Main getPlugin() {

        return plugin;

    }

    /**
     * Also runs when the version check above disables the plugin. It only logs, and saves no
     * config.
     */
    @Override
    public void onDisable() {

        Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] Entlade Kommandos ... §7");
        Bukkit.getConsoleSender().sendMessage("§c[§6NikesEssentials§c] §7Erfolgreich! Ciao!");

    }

}
