/*
 * Connects the BLINDNESS enchantment to the flag enchantment-blindness, which ESWGFlags.onLoad
 * builds from the same name.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class BlindnessHandler extends BaseEnchantmentHandler {
	public static class BlindnessFactory extends BaseEnchantmentFactory {
		@Override
		public BlindnessHandler create(Session session) {
			// onEnable registers this factory after onLoad has filled FLAGS, so the lookup finds
			// the flag for each new session.
			return new BlindnessHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("BLINDNESS").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("BLINDNESS").getRelativeEnchantment());
		}
	}
	
	public BlindnessHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
