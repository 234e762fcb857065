/*
 * Runs the shared flag handling for the ARMORED enchantment; ESWGFlags.onLoad derives the class
 * name ArmoredHandler from that name.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class ArmoredHandler extends BaseEnchantmentHandler {
	public static class ArmoredFactory extends BaseEnchantmentFactory {
		@Override
		public ArmoredHandler create(Session session) {
			// The cast holds because onLoad only builds a factory when the relative enchantment is
			// a CustomEnchantmentWrapper.
			return new ArmoredHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("ARMORED").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("ARMORED").getRelativeEnchantment());
		}
	}
	
	public ArmoredHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
