/*
 * Counts reports against players and announces them. Each join writes the player's last-played
 * time to players.yml, which serves as the list of names that have ever joined. The report command
 * accepts only targets listed there and raises a per-name counter in reports.yml. Both YAML files
 * are loaded once when the plugin object is built and are saved after every change.
 */
package de.melvalin.plugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {

		// Registers this class as its own listener. Without it, players.yml stays empty and every
		// report is rejected.
		Bukkit.getPluginManager().registerEvents(this, this);

	}

	@Override
	public void onDisable() {

	}

	/**
	 * Resolved against the server's working directory and loaded at construction, before onEnable.
	 * A missing file yields an empty configuration.
	 */
	File reports = new File("plugins/Report", "reports.yml");
	FileConfiguration rps = YamlConfiguration.loadConfiguration(reports);
	File players = new File("plugins/Report", "players.yml");
	FileConfiguration plays = YamlConfiguration.loadConfiguration(players);

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();
		// Keyed by the exact player name, so a later report must match that name's case.
		plays.set(p.getName() + ".Data", p.getLastPlayed());
		try {
			plays.save(players);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Tell everyone with the report permission how often the joining player was reported
		if (rps.contains(p.getName())) {
			for (Player ps : Bukkit.getOnlinePlayers()) {
				if (ps.hasPermission("report.use")) {
					ps.sendMessage("§4[Report] §2Der Spieler §6" + p.getName() + " §2wurde §6" + rps.getInt(p.getName() + ".Anzahl") + " §2mal reportet!");
				}
			}
		}

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("report")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				// At least two arguments are required; the reason in args[1] onward is not stored.
				if (args.length >= 2) {
					if (plays.contains(args[0])) {
						if (rps.contains(args[0] + ".Anzahl")) {
							// Adds one to the stored count, e.g. 2 becomes 3. The else branch
							// starts a first report at 1.
							rps.set(args[0] + ".Anzahl", rps.getInt(args[0] + ".Anzahl") + 1);
							try {
								rps.save(reports);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							rps.set(args[0] + ".Anzahl", 1);
							try {
								rps.save(reports);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						p.sendMessage("§4[Report] §2Du hast §6" + args[0] + " §2erfolgreich reportet!");
					} else {
						p.sendMessage("§4[Report] §cDer Spieler war noch nie auf dem Server.");
					}
				} else {
					p.sendMessage("§4[Report] §c/report <Spieler> <Grund>");
				}

			} else {
				System.err.println("Nur für Spieler");
			}
		}

		// Returning true even for bad input means Bukkit never shows a usage message of its own.
		return true;
	}

}
