// Small working replacement for the enchantments plug-in's main class: its players' records, and
// re-equipping, which does nothing here since the stand-in server has no items.
package org.valvolia.enchantmentsolution;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.enchantments.Enchantment;
import org.valvolia.enchantmentsolution.utils.player.ESPlayer;

public class EnchantmentSolution {
	private static final EnchantmentSolution PLUGIN = new EnchantmentSolution();
	private static final Map<UUID, ESPlayer> PLAYERS = new HashMap<>();

	public static EnchantmentSolution getPlugin() {
		return PLUGIN;
	}

	/** One record per player id. */
	public static ESPlayer getESPlayer(OfflinePlayer player) {
		return PLAYERS.computeIfAbsent(player.getUniqueId(), id -> new ESPlayer());
	}

	public void reEquipItems(ESPlayer player, Enchantment enchantment) {
	}

	public void reEquipArmor(ESPlayer player, Enchantment enchantment) {
	}
}
