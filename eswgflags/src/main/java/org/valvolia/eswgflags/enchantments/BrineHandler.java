/*
 * Supplies the session handler for BRINE, whose flag is named enchantment-brine.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class BrineHandler extends BaseEnchantmentHandler {
	public static class BrineFactory extends BaseEnchantmentFactory {
		@Override
		public BrineHandler create(Session session) {
			// Returns a new handler for every session, so each player's handler tracks its own
			// last flag value.
			return new BrineHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("BRINE").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("BRINE").getRelativeEnchantment());
		}
	}
	
	public BrineHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
