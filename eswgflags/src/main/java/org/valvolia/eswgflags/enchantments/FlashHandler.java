/*
 * Binds the FLASH enchantment to its WorldGuard state flag for each session. The nested factory
 * creates the handler, which adds nothing to BaseEnchantmentHandler beyond passing these three
 * values up.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class FlashHandler extends BaseEnchantmentHandler {

	public FlashHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}

	public static class FlashFactory extends BaseEnchantmentFactory {
		/**
		 * The same relative enchantment is both the key into ESWGFlags.FLAGS and, cast to
		 * CustomEnchantmentWrapper, the handler's enchantment. The cast throws ClassCastException
		 * if that object is another type.
		 */
		@Override
		public FlashHandler create(Session session) {
			return new FlashHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("FLASH")
					.getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("FLASH")
					.getRelativeEnchantment());
		}
	}
}
