/*
 * Runs the stub server on scripted console lines and checks the plugin's printed output. Without a
 * permissions plugin, only ops may toggle the mode, sheep take every dye colour while it is on,
 * and they are all white once it is off. With the Permissions plugin, its nodes decide instead of
 * op status.
 */
package com.caltetra.discosheep;

import static org.junit.Assert.assertTrue;

import java.io.*;
import org.bukkit.DyeColor;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.Test;

public class DiscoSheepTest {
    private static final String REFUSED = ": \33[91mYou don't have permission to use this!\n";

    private static String run(String input, String... plugins) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        CraftServer.main(plugins);
        // Drops the reset, aqua and white escapes and the plugin prefix but keeps red, so REFUSED
        // also checks that refusals are red.
        return out.toString().replaceAll("\33\\[(0|96|97)m|\\[DiscoSheep\\] ", "");
    }

    @Test
    public void opSwitchesModeOthersAreRefused() throws Exception {
        String white = "sheep: WHITE WHITE WHITE WHITE\n";
        String out = run("op alice\nbob discosheep\ntick\nalice discosheep\n" + "tick\n".repeat(100) + "alice discosheep\ntick\nconsole discosheep\n");
        assertTrue(out.startsWith("No known Permissions system detected. Defaulting to Op.\nEnabled.\nto bob" + REFUSED + white + "to alice: Enabled DiscoSheep.\n"));
        // The console's line prints only the usage, which main sends when onCommand returns false.
        assertTrue(out.endsWith("Disabled DiscoSheep mode.\n" + white + "/discosheep\nDisabled.\n"));
        for(DyeColor color : DyeColor.values()) {
            assertTrue(color.name(), out.contains(" " + color));
        }
    }

    @Test
    public void permissionsPluginDecidesOverOps() throws Exception {
        String out = run("op alice\ngive bob discosheep.toggle\nalice discosheep\nbob discosheep\n", "PermissionsBukkit", "Permissions");
        assertTrue(out.startsWith("Permissions detected.\nEnabled.\nto alice" + REFUSED + "to bob: Enabled"));
    }
}
