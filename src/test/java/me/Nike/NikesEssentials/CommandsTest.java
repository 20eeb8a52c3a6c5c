/*
 * Each test feeds console lines to run and then checks the printed text with assertHas or reads
 * player state through Bukkit. Most tests make Alex an operator first so the ne.* permission
 * checks pass.
 */
package me.Nike.NikesEssentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Test;

/** The commands that Main registers beside those of the first commit. */
public class CommandsTest extends ConsoleTest {

    @Test
    public void clearchatEmptiesEveryPlayersChat() {
        String output = run("join Alex", "console clearchat");
        // Splitting on the [Alex] tag gives one piece more than there are tagged lines: 100 blank
        // lines plus the notice make 101.
        assertEquals(101, output.split("\\[Alex\\]").length - 1);
        assertHas(output, "[Alex] Der Chat wurde von CONSOLE geleert");
    }

    @Test
    public void dustbinAndChestopenOpenTheirInventories() {
        assertHas(run("join Alex", "op Alex", "/dustbin", "/chestopen"), "[Alex opens] Mülleimer (27 slots)", "[Alex opens] Ender Chest (27 slots)");
    }

    @Test
    public void killpKillsTheNamedPlayer() {
        assertHas(run("join Bob", "console killp Bob"), "[death] #1 PLAYER Bob", "Der Spieler Bob wurde getötet");
    }

    @Test
    public void neTellsNameVersionAndSecondsRun() {
        // The counter is read first so the check holds whatever value it started at; 40 ticks are
        // expected to add 2.
        int before = Main.time;
        assertHas(run("join Alex", "tick 40", "/ne"), "[Alex] [NikesEssentials] Version 1.0 läuft seit " + (before + 2) + " Sekunden");
    }

    @Test
    public void gmSetsTheGameMode() {
        assertHas(run("join Alex", "op Alex", "/gm 3", "list"), "[Alex] Dein Spielmodus wurde auf SPECTATOR gesetzt", "op true SPECTATOR");
    }

    @Test
    public void flySwitchesFlightOnAndOff() {
        Player alex = join();
        run("/fly");
        // Putting Alex in the air means the second /fly must end the flight as well as the
        // permission to fly.
        alex.setFlying(true);
        assertHas(run("/fly"), "[Alex] Fliegen wurde deaktiviert");
        assertFalse(alex.isFlying() || alex.getAllowFlight());
    }

    @Test
    public void healAndFeedFillHealthAndFood() {
        Player alex = join();
        alex.setHealth(3);
        alex.setFoodLevel(4);
        assertHas(run("/heal", "/feed", "list"), "health 20.0/20.0", "food 20");
    }

    @Test
    public void speedSetsTheFlySpeedWhileFlyingElseTheWalkSpeed() {
        Player alex = join();
        // /speed 5 runs on the ground, giving walk speed 0.5. /fly only allows flight, so
        // setFlying is needed before /speed 10 can give fly speed 1.0.
        run("/speed 5", "/fly");
        alex.setFlying(true);
        assertHas(run("/speed 10", "list"), "walk speed 0.5 fly speed 1.0");
    }

    @Test
    public void tpaacceptBringsTheAskingPlayerOnce() {
        run("join Bob");
        // A known spot for Bob lets the teleport line show where Alex lands.
        Bukkit.getPlayer("Bob").teleport(new Location(Bukkit.getWorld("world"), 10, 70, 10));
        // /tpa Alex is a request to oneself and is refused. The second /tpaccept finds nothing
        // because the first one removed the request.
        assertHas(run("join Alex", "/tpa Alex", "/tpa Bob", "as Bob", "/tpaccept", "/tpaccept"), "[Alex] Du kannst dir selbst keine Anfrage senden!",
                "[Bob] Alex möchte sich zu dir teleportieren", "[teleport] #2 PLAYER Alex to world 10.0 70.0 10.0", "[Bob] Du hast keine Teleportanfrage!");
    }

    @Test
    public void spawnLeadsToTheSpawnThatSetspawnStoredAcrossARestart() throws Exception {
        assertHas(run("join Alex", "/spawn"), "[Alex] Es wurde noch kein Spawn gesetzt!");
        join().teleport(new Location(Bukkit.getWorld("world"), 5, 70, -5, 90, 10));
        run("/setspawn", "quit");
        // This builds a new server over the same temporary folder, so only the saved config can
        // carry the spawn across.
        start();
        assertHas(run("join Alex", "/spawn"), "[teleport] #1 PLAYER Alex to world 5.0 70.0 -5.0 yaw 90.0 pitch 10.0");
    }

    @Test
    public void evilcowSpawnsANamedCow() {
        assertHas(run("join Alex", "op Alex", "/evilcow", "list"), "#2 COW \"BÖSE KUH\"", "[Alex] Die böse Kuh wurde erfolgreich beschworen.");
    }

    @Test
    public void wrongArgumentsOfflinePlayersMissingPermissionsAndTheConsoleAreRefused() {
        // Alex lacks op for /heal. After op, 11 is out of range, /tpa lacks its argument, Nobody
        // is offline and the console can't feed.
        assertHas(run("join Alex", "/heal", "op Alex", "/speed 11", "/tpa", "/killp Nobody", "console feed"),
                "[Alex] Du musst ein Administrator oder höher sein um diesen Command ausführen zu können.", "[Alex] 11 ist Ungültig",
                "[Alex] Falsche Benutzung: /tpa (Spieler)", "[Alex] Dieser Spieler ist nicht online!", "Du musst ein Spieler sein!");
    }

    /** Alex joins as an operator. */
    private Player join() {
        run("join Alex", "op Alex");
        return Bukkit.getPlayer("Alex");
    }
}
