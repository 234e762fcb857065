/*
 * Binds the JAVELIN enchantment to its WorldGuard state flag for each session. The nested factory
 * builds the handler, and BaseEnchantmentHandler provides everything it does.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class JavelinHandler extends BaseEnchantmentHandler{

	public JavelinHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class JavelinFactory extends BaseEnchantmentFactory
	{
		/**
		 * Performs two identical JAVELIN lookups. The first supplies the ESWGFlags.FLAGS key for
		 * the flag, and the second is cast to CustomEnchantmentWrapper as the enchantment,
		 * throwing ClassCastException if the object is not one.
		 */
		@Override
		public JavelinHandler create(Session session) {
			return new JavelinHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("JAVELIN").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("JAVELIN").getRelativeEnchantment());
		}
	}
}
