/*
 * Handles the CONTAGION_CURSE enchantment. ESWGFlags.onLoad drops Curse when it builds the class
 * name, which is why this class is ContagionHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class ContagionHandler extends BaseEnchantmentHandler {
	public static class ContagionFactory extends BaseEnchantmentFactory {
		@Override
		public ContagionHandler create(Session session) {
			// The lookup needs the full registered name, CONTAGION_CURSE, not the shortened class
			// name.
			return new ContagionHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("CONTAGION_CURSE").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("CONTAGION_CURSE").getRelativeEnchantment());
		}
	}
	
	public ContagionHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
