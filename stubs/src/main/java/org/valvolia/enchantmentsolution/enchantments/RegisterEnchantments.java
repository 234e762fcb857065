// Small working replacement for the enchantments plug-in's registry, holding from its start the
// custom enchantments that this server knows, and one vanilla enchantment.
package org.valvolia.enchantmentsolution.enchantments;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;

public final class RegisterEnchantments {
	private static final List<CustomEnchantment> ENCHANTMENTS = new ArrayList<>();

	static {
		for (String name : new String[] { "ANGLER", "ARMORED", "BEHEADING", "BLINDNESS", "BRINE", "BUTCHER",
				"CONTAGION_CURSE", "DEPTH_PLUS_PLUS", "DETONATOR", "WIDTH_PLUS_PLUS", "WITHERING", "ZEAL",
				"BANE_OF_ANTHROPOIDS", "FLASH", "FLING", "CURSE_OF_INFESTATION", "JAVELIN", "LANCER", "RARE_EARTH",
				"WHIPPED", "CURSE_OF_LAGGING", "LASSO_OF_IRENE", "SOULBOUND" }) {
			ENCHANTMENTS.add(new CustomEnchantment(name, new CustomEnchantmentWrapper(name)));
		}
		ENCHANTMENTS.add(new CustomEnchantment("SHARPNESS", new Enchantment("DAMAGE_ALL")));
	}

	private RegisterEnchantments() {
	}

	public static List<CustomEnchantment> getEnchantments() {
		return ENCHANTMENTS;
	}

	/** The enchantment of that name, or null. */
	public static CustomEnchantment getByName(String name) {
		for (CustomEnchantment enchantment : ENCHANTMENTS) {
			if (enchantment.getName().equals(name)) return enchantment;
		}
		return null;
	}
}
