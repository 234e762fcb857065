// Small working replacement for the enchantments plug-in's CustomEnchantmentWrapper: the Bukkit
// enchantment of a custom enchantment, under the same name.
package org.valvolia.enchantmentsolution.enchantments;

import org.bukkit.enchantments.Enchantment;

public class CustomEnchantmentWrapper extends Enchantment {
	public CustomEnchantmentWrapper(String name) {
		super(name);
	}
}
