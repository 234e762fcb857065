/*
 * Builds a per-session handler linking the ZEAL enchantment to its state flag; checking and
 * enforcing that flag is left to BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class ZealHandler extends BaseEnchantmentHandler {
  
  public static class ZealFactory extends BaseEnchantmentFactory {
    @Override
    public ZealHandler create(Session session) {
      // The flag is looked up by the enchantment object rather than by name, and the cast throws
      // ClassCastException if ZEAL is not registered as a CustomEnchantmentWrapper.
      return new ZealHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("ZEAL").getRelativeEnchantment()),
          (CustomEnchantmentWrapper) RegisterEnchantments.getByName("ZEAL").getRelativeEnchantment());
    }
  }
  
  public ZealHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
    super(session, flag, enchantment);
  }
  
}
