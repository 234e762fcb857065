/*
 * Links the DETONATOR enchantment to its WorldGuard flag, enchantment-detonator.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class DetonatorHandler extends BaseEnchantmentHandler {
	public static class DetonatorFactory extends BaseEnchantmentFactory {
		@Override
		public DetonatorHandler create(Session session) {
			// Looks the enchantment up by name twice on each call: once for the FLAGS key and once
			// for the wrapper passed to the handler.
			return new DetonatorHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("DETONATOR").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("DETONATOR").getRelativeEnchantment());
		}
	}
	
	public DetonatorHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
