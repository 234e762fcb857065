/*
 * Binds the enchantment registered as CURSE_OF_INFESTATION to its WorldGuard state flag for each
 * session. The nested factory creates the handler, which relies entirely on
 * BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class InfestationHandler extends BaseEnchantmentHandler {

	public InfestationHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class InfestationFactory extends BaseEnchantmentFactory {
		/**
		 * The lookup name is CURSE_OF_INFESTATION rather than the class's own name. Its relative
		 * enchantment keys ESWGFlags.FLAGS, and the same object is cast to
		 * CustomEnchantmentWrapper, which throws ClassCastException for any other type.
		 */
		@Override
		public InfestationHandler create(Session session) {
			return new InfestationHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments
					.getByName("CURSE_OF_INFESTATION").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments
					.getByName("CURSE_OF_INFESTATION").getRelativeEnchantment());
		}
	}

}
