/*
 * Gives the BUTCHER enchantment a WorldGuard session handler; all the toggling comes from
 * BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class ButcherHandler extends BaseEnchantmentHandler {
	public static class ButcherFactory extends BaseEnchantmentFactory {
		@Override
		public ButcherHandler create(Session session) {
			return new ButcherHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("BUTCHER").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("BUTCHER").getRelativeEnchantment());
		}
	}
	
	/**
	 * Only passes its arguments on; the flag and the enchantment come from the nested factory.
	 */
	public ButcherHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
