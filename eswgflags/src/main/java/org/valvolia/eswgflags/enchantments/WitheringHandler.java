/*
 * Supplies a handler for each WorldGuard session that binds the WITHERING enchantment to the state
 * flag registered for it in ESWGFlags.FLAGS.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class WitheringHandler extends BaseEnchantmentHandler {
  
  public static class WitheringFactory extends BaseEnchantmentFactory {
    @Override
    public WitheringHandler create(Session session) {
      // The same enchantment object found by name serves as the flag map key and, once cast to
      // CustomEnchantmentWrapper, as the handler's enchantment, so both always refer to WITHERING.
      return new WitheringHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("WITHERING").getRelativeEnchantment()),
          (CustomEnchantmentWrapper) RegisterEnchantments.getByName("WITHERING").getRelativeEnchantment());
    }
  }
  
  public WitheringHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
    super(session, flag, enchantment);
  }
  
}
