// Small working replacement for the enchantments plug-in's CustomEnchantment: a name and the
// Bukkit enchantment that stands for it.
package org.valvolia.enchantmentsolution.enchantments;

import org.bukkit.enchantments.Enchantment;

public class CustomEnchantment {
	private final String name;
	private final Enchantment relative;

	public CustomEnchantment(String name, Enchantment relative) {
		this.name = name;
		this.relative = relative;
	}

	public String getName() {
		return name;
	}

	public Enchantment getRelativeEnchantment() {
		return relative;
	}
}
