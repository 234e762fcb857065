/*
 * Handler for the LASSO_OF_IRENE enchantment that adds nothing to BaseEnchantmentHandler; its
 * factory gives each session a handler holding that enchantment's wrapper and the flag stored for
 * it in ESWGFlags.FLAGS, and it looks both up by name on every call.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class IrenesLassoHandler extends BaseEnchantmentHandler {

	public IrenesLassoHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	/**
	 * onLoad creates this class through its no-argument constructor when it scans the nested
	 * classes of IrenesLassoHandler, so it must keep one.
	 */
	public static class IrenesLassoFactory extends BaseEnchantmentFactory {
		@Override
		public IrenesLassoHandler create(Session session) {
			return new IrenesLassoHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("LASSO_OF_IRENE").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("LASSO_OF_IRENE").getRelativeEnchantment());
		}
	}
}
