/*
 * Creates a handler for each session that pairs the WIDTH_PLUS_PLUS custom enchantment with its
 * WorldGuard state flag, then leaves all further behaviour to BaseEnchantmentHandler.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.Session;

import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.ESWGFlags;

public class WidthHandler extends BaseEnchantmentHandler {
  
  public static class WidthFactory extends BaseEnchantmentFactory {
    @Override
    public WidthHandler create(Session session) {
      // The name lookup runs twice, once to key ESWGFlags.FLAGS and once for the cast, which
      // throws ClassCastException unless the result is a CustomEnchantmentWrapper.
      return new WidthHandler(session, ESWGFlags.FLAGS.get(RegisterEnchantments.getByName("WIDTH_PLUS_PLUS").getRelativeEnchantment()),
          (CustomEnchantmentWrapper) RegisterEnchantments.getByName("WIDTH_PLUS_PLUS").getRelativeEnchantment());
    }
  }
  
  public WidthHandler(Session session, StateFlag flag, CustomEnchantmentWrapper enchantment) {
    super(session, flag, enchantment);
  }
}
