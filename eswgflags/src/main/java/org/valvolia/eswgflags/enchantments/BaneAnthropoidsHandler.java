/*
 * Binds the BANE_OF_ANTHROPOIDS enchantment to its WorldGuard state flag for each session. The
 * nested factory builds the handler, and all of the handler's behaviour comes from
 * BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class BaneAnthropoidsHandler extends BaseEnchantmentHandler {

	public BaneAnthropoidsHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class BaneAnthropoidsFactory extends BaseEnchantmentFactory {
		/**
		 * Looks up the registered enchantment by name twice. Its relative enchantment serves as
		 * the ESWGFlags.FLAGS key, and is also cast to CustomEnchantmentWrapper as the handler's
		 * enchantment, so a non-wrapper value throws ClassCastException.
		 */
		@Override
		public BaneAnthropoidsHandler create(Session session) {
			return new BaneAnthropoidsHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments
					.getByName("BANE_OF_ANTHROPOIDS").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments
					.getByName("BANE_OF_ANTHROPOIDS").getRelativeEnchantment());
		}
	}
}
