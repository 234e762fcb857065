// Stand-in for the Bukkit API's ConsoleCommandSender: the server console.
package org.bukkit.command;

public interface ConsoleCommandSender {
	void sendMessage(String message);
}
