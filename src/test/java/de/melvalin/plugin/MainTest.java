/*
 * Runs the stub server twice on scripted console input and captures standard output, to check the
 * report command's replies and what the operator Anna is told after the restart.
 */
package de.melvalin.plugin;

import java.io.*;

import org.bukkit.Bukkit;

public class MainTest {

	public void testReportAndRestart() throws Exception {
		new File("plugins/Report/reports.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// The second pass only has joins, so the last expected line must come from Anna rejoining
		// after the restart.
		for (String in : new String[] {"join Anna op\njoin Ben\nAnna /report Ben viel Spam\nAnna /report Zed Grund\nAnna /report Ben\n", "join Anna op\njoin Ben\n"}) {
			System.setIn(new ByteArrayInputStream(in.getBytes()));
			Bukkit.main(null);
		}
		assert out.toString().matches("Anna: .*hast .6Ben .*\nAnna: .*nie .*\nAnna: .*<Grund>\nAnna: .*wurde .61 .*\n");
	}
}
