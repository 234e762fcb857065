/*
 * Handler for the CURSE_OF_LAGGING enchantment that adds nothing to BaseEnchantmentHandler; its
 * factory gives each session a handler holding that enchantment's wrapper and the flag stored for
 * it in ESWGFlags.FLAGS, and it looks both up by name on every call.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class LagHandler extends BaseEnchantmentHandler {

	public LagHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	/**
	 * onLoad finds this class only because it maps the name Lagging to Lag by hand, and it creates
	 * the class through the default constructor.
	 */
	public static class LagFactory extends BaseEnchantmentFactory {
		@Override
		public LagHandler create(Session session) {
			return new LagHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("CURSE_OF_LAGGING").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("CURSE_OF_LAGGING").getRelativeEnchantment());
		}
	}
}
