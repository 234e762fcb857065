/*
 * Binds the FLING enchantment to its WorldGuard state flag for each session. The nested factory
 * constructs the handler, and BaseEnchantmentHandler supplies all of the handler's behaviour.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class FlingHandler extends BaseEnchantmentHandler {

	public FlingHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class FlingFactory extends BaseEnchantmentFactory {
		/**
		 * Resolves FLING through RegisterEnchantments on each of two calls. The flag is fetched by
		 * using the relative enchantment as the map key, and the same object is cast to
		 * CustomEnchantmentWrapper, failing with ClassCastException otherwise.
		 */
		@Override
		public FlingHandler create(Session session) {
			return new FlingHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("FLING")
					.getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("FLING")
					.getRelativeEnchantment());
		}
	}

}
