// Stand-in for the Minecraft server (the host program): it loads the plug-in that plugin.yml on the
// class path names, as the server does, then reads typed commands, one a line, that make regions,
// set their flags and move players through their WorldGuard sessions:
//   region NAME X1 Z1 X2 Z2 | flag REGION FLAG allow|deny | join PLAYER X Z | move PLAYER X Z
// After each join or move it prints the enchantments that the player's ESPlayer record has disabled.
package org.bukkit.craftbukkit;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.valvolia.enchantmentsolution.EnchantmentSolution;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;

public final class Main {
	private final RegionManager regions = WorldGuard.getInstance().getPlatform().getRegionManager();
	private final SessionManager sessions = WorldGuard.getInstance().getPlatform().getSessionManager();
	private final Map<String, LocalPlayer> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		String mainClass = null;
		try (BufferedReader yml = reader(Main.class.getClassLoader().getResourceAsStream("plugin.yml"))) {
			for (String line; (line = yml.readLine()) != null;) {
				if (line.startsWith("main:")) mainClass = line.substring("main:".length()).trim();
			}
		}
		// The plug-in depends on WorldGuard and the enchantments plug-in, so those start first.
		WorldGuard.getInstance();
		RegisterEnchantments.getEnchantments();
		JavaPlugin plugin = (JavaPlugin) Class.forName(mainClass).getDeclaredConstructor().newInstance();
		plugin.onLoad();
		plugin.onEnable();
		Bukkit.getConsoleSender().sendMessage("Enabled " + mainClass);
		new Main().run(reader(System.in));
	}

	private static BufferedReader reader(InputStream in) {
		return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
	}

	private void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) continue;
			String reply;
			try {
				reply = command(words);
			} catch (NumberFormatException e) {
				reply = "error: not a number: " + e.getMessage();
			}
			if (reply != null) Bukkit.getConsoleSender().sendMessage(reply);
		}
	}

	private String command(String[] w) {
		switch (w[0]) {
		case "region":
			if (w.length != 6) return "error: region NAME X1 Z1 X2 Z2";
			regions.addRegion(new ProtectedRegion(w[1], num(w[2]), num(w[3]), num(w[4]), num(w[5])));
			return null;
		case "flag":
			if (w.length != 4) return "error: flag REGION FLAG allow|deny";
			ProtectedRegion region = regions.getRegion(w[1]);
			if (region == null) return "error: unknown region " + w[1];
			Flag<?> flag = WorldGuard.getInstance().getFlagRegistry().get(w[2]);
			if (!(flag instanceof StateFlag)) return "error: unknown flag " + w[2];
			if (!w[3].equalsIgnoreCase("allow") && !w[3].equalsIgnoreCase("deny")) return "error: unknown value " + w[3];
			region.setFlag((StateFlag) flag, StateFlag.State.valueOf(w[3].toUpperCase(Locale.ROOT)));
			return null;
		case "join":
		case "move":
			if (w.length != 4) return "error: " + w[0] + " PLAYER X Z";
			Location to = new Location(num(w[2]), num(w[3]));
			LocalPlayer player = players.get(w[1]);
			if (w[0].equals("join")) {
				if (player == null) player = join(w[1]);
				sessions.get(player).initialize(player, to);
			}
			else if (player == null) return "error: unknown player " + w[1];
			else if (!sessions.get(player).testMoveTo(player, to, MoveType.MOVE)) return w[1] + ": move refused";
			return w[1] + " disabled: " + EnchantmentSolution.getESPlayer(Bukkit.getOfflinePlayer(player.getUniqueId())).getDisabledEnchants();
		default:
			return "error: unknown command " + w[0];
		}
	}

	private LocalPlayer join(String name) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		LocalPlayer player = () -> id;
		players.put(name, player);
		return player;
	}

	private static double num(String text) {
		return Double.parseDouble(text);
	}
}
