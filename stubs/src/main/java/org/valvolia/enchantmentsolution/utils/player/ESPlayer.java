// Small working replacement for the enchantments plug-in's player record: which enchantments each
// plug-in has disabled for the player.
package org.valvolia.enchantmentsolution.utils.player;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.java.JavaPlugin;

public class ESPlayer {
	private final Map<JavaPlugin, Set<Enchantment>> disabled = new HashMap<>();

	public void setDisabledEnchant(JavaPlugin plugin, Enchantment enchantment) {
		disabled.computeIfAbsent(plugin, p -> new HashSet<>()).add(enchantment);
	}

	public void removeDisabledEnchant(JavaPlugin plugin, Enchantment enchantment) {
		Set<Enchantment> set = disabled.get(plugin);
		if (set != null) set.remove(enchantment);
	}

	/** The names of the enchantments that any plug-in has disabled, in order. */
	public Set<String> getDisabledEnchants() {
		Set<String> names = new TreeSet<>();
		for (Set<Enchantment> set : disabled.values()) {
			for (Enchantment enchantment : set) names.add(enchantment.getName());
		}
		return names;
	}
}
