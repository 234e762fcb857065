/*
 * Binds the LANCER enchantment to its WorldGuard state flag for each session. The nested factory
 * constructs the handler, and all of the handler's behaviour is inherited from
 * BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class LancerHandler extends BaseEnchantmentHandler {

	public LancerHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class LancerFactory extends BaseEnchantmentFactory {
		/**
		 * The relative enchantment of LANCER is used twice: as the key that selects the flag from
		 * ESWGFlags.FLAGS, and, after a cast to CustomEnchantmentWrapper, as the handler's
		 * enchantment. A failed cast throws ClassCastException.
		 */
		@Override
		public LancerHandler create(Session session) {
			return new LancerHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("LANCER")
					.getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("LANCER")
					.getRelativeEnchantment());
		}
	}

}
