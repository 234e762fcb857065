/*
 * Binds the RARE_EARTH enchantment to its WorldGuard state flag for each session. The nested
 * factory creates the handler, whose behaviour all lives in BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class RareEarthHandler extends BaseEnchantmentHandler {

	public RareEarthHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class RareEarthFactory extends BaseEnchantmentFactory {
		/**
		 * Looks up RARE_EARTH twice through RegisterEnchantments. The relative enchantment is the
		 * ESWGFlags.FLAGS key for the flag, and the same object, cast to CustomEnchantmentWrapper,
		 * becomes the enchantment. Any other type throws ClassCastException.
		 */
		@Override
		public RareEarthHandler create(Session session) {
			return new RareEarthHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("RARE_EARTH")
					.getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("RARE_EARTH")
					.getRelativeEnchantment());
		}
	}

}
