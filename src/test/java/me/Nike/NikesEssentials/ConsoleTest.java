/*
 * Gives each test a fresh ConsoleServer rooted in a temporary folder, with the plug-in enabled,
 * and captures everything the server prints. run feeds lines to it and returns only what those
 * lines printed.
 */
package me.Nike.NikesEssentials;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/** Runs console lines against the stand-in server, with the plug-in enabled as the console enables it. */
public abstract class ConsoleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        start("git-StandIn (MC: 1.14.4)");
    }

    protected void start(String version) throws Exception {
        // Output goes to one UTF-8 stream with autoflush, so text from any server started here
        // reaches the buffer that run reads.
        new ConsoleServer(folder.getRoot(), version, new PrintStream(output, true, "UTF-8")).enable(getClass().getClassLoader());
    }

    /** Runs the lines and returns what they printed. */
    protected String run(String... lines) {
        // Resetting first keeps the output of earlier calls out of the result.
        output.reset();
        for (String line : lines) {
            ((ConsoleServer) org.bukkit.Bukkit.getServer()).execute(line);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    protected static void assertHas(String output, String... parts) {
        for (String part : parts) {
            assertTrue("missing \"" + part + "\" in:\n" + output, output.contains(part));
        }
    }
}
