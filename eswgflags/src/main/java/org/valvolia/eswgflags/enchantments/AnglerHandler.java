/*
 * Binds the ANGLER enchantment to its WorldGuard flag through the shared logic in
 * BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class AnglerHandler extends BaseEnchantmentHandler {
	public static class AnglerFactory extends BaseEnchantmentFactory {
		@Override
		public AnglerHandler create(Session session) {
			// ESWGFlags.onLoad finds this nested factory by reflection. WorldGuard calls create
			// once per session, and create reads the flag from FLAGS by the enchantment's name.
			return new AnglerHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("ANGLER").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("ANGLER").getRelativeEnchantment());
		}
	}
	
	public AnglerHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
