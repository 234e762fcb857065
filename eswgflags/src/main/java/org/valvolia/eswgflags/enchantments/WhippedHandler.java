/*
 * Binds the WHIPPED enchantment to its WorldGuard state flag for each session. The nested factory
 * creates the handler, which passes its values to BaseEnchantmentHandler and adds nothing else.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class WhippedHandler extends BaseEnchantmentHandler {

	public WhippedHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
	
	public static class WhippedFactory extends BaseEnchantmentFactory
	{
		/**
		 * Both arguments derive from the same WHIPPED lookup. The relative enchantment selects the
		 * flag from ESWGFlags.FLAGS, and is cast to CustomEnchantmentWrapper for the handler,
		 * throwing ClassCastException if it is another type.
		 */
		@Override
		public WhippedHandler create(Session session) {
			return new WhippedHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("WHIPPED").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("WHIPPED").getRelativeEnchantment());
		}
	}

}
