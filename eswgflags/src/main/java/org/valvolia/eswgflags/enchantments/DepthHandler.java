/*
 * Handles DEPTH_PLUS_PLUS. onLoad drops both Plus pieces, leaving Depth for the class name, while
 * the flag keeps the full name, enchantment-depth-plus-plus.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class DepthHandler extends BaseEnchantmentHandler {
	public static class DepthFactory extends BaseEnchantmentFactory {
		@Override
		public DepthHandler create(Session session) {
			// Both lookups use the registered name with both Plus pieces.
			return new DepthHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("DEPTH_PLUS_PLUS").getRelativeEnchantment()), (CustomEnchantmentWrapper) RegisterEnchantments.getByName("DEPTH_PLUS_PLUS").getRelativeEnchantment());
		}
	}
	
	public DepthHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag, enchantment);
	}
}
