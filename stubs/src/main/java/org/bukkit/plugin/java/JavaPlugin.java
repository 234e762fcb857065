// Stand-in for the Bukkit API's JavaPlugin: the server calls onLoad, then onEnable.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
	public void onLoad() {
	}

	public void onEnable() {
	}
}
