// Bukkit stand-in; main() is the server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static Map<String, Player> online = new HashMap<>();
	static Listener listener;

	public static PluginManager getPluginManager() {
		// Only the last listener passed is kept and the plugin argument is ignored, unlike Bukkit,
		// which registers every listener under its plugin.
		return (l, plugin) -> listener = l;
	}

	public static Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			if (w[0].equals("join")) {
				Player p = new Player(w[1], w.length > 2 && w[2].equals("op"));
				online.put(w[1], p);
				for (Method m : listener.getClass().getMethods()) {
					if (m.isAnnotationPresent(EventHandler.class)) {
						m.invoke(listener, (PlayerJoinEvent) () -> p);
					}
				}
			} else if (w.length > 1 && w[1].startsWith("/")) {
				String name = w[1].substring(1);
				plugin.onCommand(online.containsKey(w[0]) ? online.get(w[0]) : System.out::println, () -> name, name,
						Arrays.copyOfRange(w, 2, w.length));
			}
		}
		plugin.onDisable();
	}
}
