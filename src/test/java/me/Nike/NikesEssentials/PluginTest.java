/*
 * Checks the plug-in's older features end to end. A server is built per test, console lines are
 * fed to it, and the printed events, the world's entities and the saved config are inspected.
 * Entities are named by #number in the output, and the tests count them in creation order, so
 * players who joined first take the low numbers.
 */
package me.Nike.NikesEssentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

/** The jobs of the plug-in's first commit. */
public class PluginTest extends ConsoleTest {

    @Test
    public void enablingSavesTheServerKeyAndRegistersEveryCommand() throws Exception {
        File config = new File(folder.getRoot(), "plugins/NikesEssentials/config.yml");
        // The config is read back from disk, so this also proves that enabling saved it.
        assertHas(new String(Files.readAllBytes(config.toPath()), "UTF-8"), "SERVER# DO NOT CHANGE");
        // All 23 declared commands must have an executor set.
        assertEquals(23, Main.getPlugin().getDescription().getCommands().size());
        for (String name : Main.getPlugin().getDescription().getCommands().keySet()) {
            assertNotNull(name, Main.getPlugin().getCommand(name).getExecutor());
        }
    }

    @Test
    public void aWrongServerVersionDisablesThePlugin() throws Exception {
        // Starting again with a 1.11.2 version string should leave the plug-in disabled, so /ne
        // then ends in an internal error.
        start("git-StandIn (MC: 1.11.2)");
        assertFalse(Main.getPlugin().isEnabled());
        assertHas(run("join Alex", "/ne"), "An internal error occurred");
    }

    @Test
    public void killallKeepsArmorStandsPlayersSheepPigsAndCows() {
        // Of the six summoned mobs, only the zombie and the villager may die, hence 2.
        assertHas(run("join Alex", "op Alex", "summon ARMOR_STAND", "summon SHEEP", "summon PIG", "summon COW", "summon ZOMBIE",
                "summon VILLAGER", "/killall"), "Es wurden 2 mobs getötet");
        List<String> left = Bukkit.getWorlds().get(0).getEntities().stream().map(Entity::getType).map(Enum::name).collect(Collectors.toList());
        assertEquals("[PLAYER, ARMOR_STAND, SHEEP, PIG, COW]", left.toString());
    }

    @Test
    public void killallPlayerKillsTheOtherPlayersAndTabOffersIt() {
        assertHas(run("join Bob", "join Alex", "op Alex", "/killall player", "tab killall "), "[death] #1 PLAYER Bob", "[tab] player");
        // The player who ran the command keeps full health.
        assertEquals(20, Bukkit.getPlayer("Alex").getHealth(), 0);
    }

    @Test
    public void godForOneselfAndForAnotherPlayer() {
        // hurt 2 strikes Alex, entity #2, who stays at 20 health under god mode; /god Bobb names
        // nobody who is online.
        assertHas(run("join Bob", "join Alex", "op Alex", "/god", "/god Bob", "hurt 2", "/god Bobb"),
                "[Alex] Der Godmodus wurde aktiviert", "[Alex] Dieser Spieler ist nicht online!", "[Bob] Der Godmodus wurde für dich aktiviert, von Alex");
        assertTrue(Bukkit.getPlayer("Bob").isInvulnerable());
        assertEquals(20, Bukkit.getPlayer("Alex").getHealth(), 0);
        assertHas(run("as Bob", "/god"), "[Bob] Du musst ein Administrator");
    }

    @Test
    public void setMaxHealthForOneselfAndForAnotherPlayer() {
        // Alex's own maximum becomes 40 and Bob's becomes 30; 2.5 is refused and Bobb is offline.
        assertHas(run("join Bob", "join Alex", "op Alex", "/setmaxhealth 40", "/setmaxhealth 30 Bob", "/setmaxhealth 2.5", "/setmaxhealth 30 Bobb"),
                "[Bob] Deine Maximalen Leben wurden auf 30.0 gesetzt", "[Alex] Dieser Spieler ist nicht online!", "[Alex] 2.5 ist Ungültig");
        assertEquals(40, Bukkit.getPlayer("Alex").getMaxHealth(), 0);
    }

    @Test
    public void theManagerGuiClosesOnTheBarrierAndShowsATitleOnTheMagmaCream() {
        assertHas(run("join Alex", "op Alex", "/negui", "slot 8"), "[Alex opens] NikesEssentials (27 slots), 8: BARRIER", "[Alex] Speichere änderungen");
        assertHas(run("/negui", "slot 10"), "10: MAGMA_CREAM \"Spawn Einstellungen\"", "[Alex title] Fehler!");
        // Bob is not an operator, so no line addressed to him may appear.
        assertFalse(run("join Bob", "/negui").contains("[Bob"));
    }

    @Test
    public void aMutedPlayersChatReachesNobody() {
        // Bob still reads Alex's chat, while Bob's own muted message must appear nowhere.
        String output = run("join Bob", "join Alex", "op Alex", "/mute Bob", "/mute Alex", "chat hallo", "as Bob", "chat psst");
        assertHas(output, "[Bob] <Alex> hallo", "[Alex] Du kannst diesen Spieler nicht muten!", "[Bob title] Du bist gestummt!");
        assertFalse(output.contains("psst"));
    }

    @Test
    public void thePigRespawnsUnlessAnAdminKillsItWithAGoldenHoe() {
        // A hit of 100 on pig #2 kills it and it returns as #3; damage of 5 to #3 brings back #4.
        assertHas(run("join Alex", "op Alex", "/pig", "hit 2 100"), "[death] #2 PIG \"ISS MICH\"", "[spawn] #3 PIG", "[particle] 54 FLAME");
        assertHas(run("hurt 3 5"), "[spawn] #4 PIG", "[particle] 54 SQUID_INK");
        // Bob, entity #5 and not an operator, can't remove the pig with the golden hoe, so it
        // returns as #6.
        assertHas(run("join Bob", "hold GOLDEN_HOE", "hit 4 5"), "[spawn] #6 PIG");
        assertHas(run("as Alex", "hold GOLDEN_HOE", "hit 6 5"), "[Alex] Das Essensschwein wurde entfernt");
        // Only the two players are left.
        assertEquals(2, Bukkit.getWorlds().get(0).getEntities().size());
    }

    @Test
    public void theSupergolemFliesWhenHurt() {
        // The golem, #2 after Alex, shows an upward velocity of 2 once hurt. The later tick steps
        // expect 3 along +x, then up, then along -x.
        assertHas(run("join Alex", "/supergolem", "hurt 2", "list"), "[spawn] #2 IRON_GOLEM", "at world 0.0 84.0 0.0", "velocity 0.0,2.0,0.0");
        assertHas(run("tick 20", "list"), "velocity 3.0,0.0,0.0");
        assertHas(run("tick 40", "list"), "velocity 0.0,3.0,0.0");
        assertHas(run("tick 30", "list"), "velocity -3.0,0.0,0.0");
    }

    @Test
    public void aCustomVillagerRunsItsCommandOnceIn3SecondsAndIsCancelledWhenHit() {
        assertHas(run("join Alex", "op Alex", "/createvillager ne &aInfo", "click 2", "click 2"), "[spawn] #2 VILLAGER", "läuft seit");
        // A split with -1 that gives one piece means the text is absent: this third click falls
        // inside the 3-second wait, which the 60 ticks then end.
        assertEquals(1, run("click 2").split("läuft seit", -1).length);
        assertHas(run("tick 60", "click 2"), "läuft seit");
        List<Boolean> cancelled = new ArrayList<>();
        // Registered at the default priority after the plug-in was enabled, this listener records
        // whether each damage event arrives cancelled.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void record(EntityDamageEvent event) {
                cancelled.add(event.isCancelled());
            }
        }, Main.getPlugin());
        assertHas(run("hit 2", "sneak", "hit 2"), "Wenn du ein Eisenbarren in der Hand hälst");
        assertEquals("[true, true]", cancelled.toString());
        // Index 1 is the villager, Alex being index 0. Its UUID keys its config entry, which the
        // iron-ingot hit then removes.
        String uuid = Bukkit.getWorlds().get(0).getEntities().get(1).getUniqueId().toString();
        assertTrue(Main.getPlugin().getConfig().contains(uuid + ".COMMAND"));
        assertHas(run("hold IRON_INGOT", "hit 2"), "[death] #2 VILLAGER", "Der Villager  Info wurde gelöscht");
        assertFalse(Main.getPlugin().getConfig().contains(uuid));
    }
}
