/*
 * Applies region flag checks to the BEHEADING enchantment through BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class BeheadingHandler extends BaseEnchantmentHandler {
	public static class BeheadingFactory extends BaseEnchantmentFactory {
		@Override
		public BeheadingHandler create(Session session) {
			// Both lookups use the same name, so the flag comes from the FLAGS entry stored under
			// that enchantment's wrapper.
			return new BeheadingHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("BEHEADING").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("BEHEADING").getRelativeEnchantment());
		}
	}
	
	public BeheadingHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
