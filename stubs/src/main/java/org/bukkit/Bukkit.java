// Stand-in for the Bukkit API's server access (the host program): players by id and the console.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {
	private static final ConsoleCommandSender CONSOLE = System.out::println;

	private Bukkit() {
	}

	/** Like the real server, this never gives null: an unknown id is a player who never played. */
	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return () -> id;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return CONSOLE;
	}
}
