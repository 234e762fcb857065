/*
 * Checks what ESWGFlags.onLoad leaves in its static FLAGS and FACTORIES maps and in WorldGuard's
 * flag registry. Before onLoad runs, two flags are registered so that its name-conflict paths run:
 * a StateFlag under an upper-case name, and a flag of another type under BEHEADING's flag name.
 * onLoad runs once for the whole class, so every test reads the same maps and the same registry.
 */
package org.valvolia.eswgflags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.enchantments.BaneAnthropoidsHandler;
import org.valvolia.eswgflags.enchantments.ContagionHandler;
import org.valvolia.eswgflags.enchantments.DepthHandler;
import org.valvolia.eswgflags.enchantments.IrenesLassoHandler;
import org.valvolia.eswgflags.enchantments.LagHandler;

class ESWGFlagsLoadTest {
	private static final FlagRegistry REGISTRY = WorldGuard.getInstance().getFlagRegistry();
	/**
	 * onLoad builds the name enchantment-ZEAL for ZEAL; the registry compares names in lower case,
	 * so this name still clashes with that one and onLoad reuses this flag.
	 */
	private static final StateFlag ZEAL = new StateFlag("ENCHANTMENT-ZEAL", true);

	@BeforeAll
	static void load() {
		// Registered before the plug-in loads, as another plug-in might.
		REGISTRY.register(ZEAL);
		// A plain Flag rather than a StateFlag, so onLoad's conflict branch gives BEHEADING
		// neither a FLAGS entry nor a factory.
		REGISTRY.register(new Flag<String>("enchantment-beheading") {
		});
		// Runs after both flags above are in place, since onLoad checks for conflicts only at the
		// moment it registers each flag.
		new ESWGFlags().onLoad();
	}

	/**
	 * Gives the key that FLAGS and FACTORIES use; the cast throws ClassCastException if the
	 * relative enchantment is not a CustomEnchantmentWrapper.
	 */
	private static CustomEnchantmentWrapper wrapper(String name) {
		return (CustomEnchantmentWrapper) RegisterEnchantments.getByName(name).getRelativeEnchantment();
	}

	@Test
	void registersAFlagAndFindsTheHandlerFactoryOfEachEnchantment() {
		// onLoad registered this flag as enchantment-CONTAGION-CURSE; the lower-case lookup finds
		// it because the registry ignores case.
		Flag<?> flag = REGISTRY.get("enchantment-contagion-curse");
		assertInstanceOf(StateFlag.class, flag);
		assertSame(flag, ESWGFlags.FLAGS.get(wrapper("CONTAGION_CURSE")));
		// Each name goes through onLoad's class-name rule: CONTAGION_CURSE drops Curse and gives
		// Contagion, DEPTH_PLUS_PLUS drops both Plus pieces and gives Depth, BANE_OF_ANTHROPOIDS
		// drops Of, and CURSE_OF_LAGGING and LASSO_OF_IRENE give Lagging and LassoIrene, which
		// onLoad renames to Lag and IrenesLasso.
		Map.of("CONTAGION_CURSE", ContagionHandler.ContagionFactory.class,
				"DEPTH_PLUS_PLUS", DepthHandler.DepthFactory.class,
				"BANE_OF_ANTHROPOIDS", BaneAnthropoidsHandler.BaneAnthropoidsFactory.class,
				"CURSE_OF_LAGGING", LagHandler.LagFactory.class,
				"LASSO_OF_IRENE", IrenesLassoHandler.IrenesLassoFactory.class)
				.forEach((name, factory) -> assertInstanceOf(factory, ESWGFlags.FACTORIES.get(wrapper(name)), name));
		// The 22 enchantments that a handler serves have their factory, less BEHEADING, whose name
		// another type of flag holds.
		assertEquals(21, ESWGFlags.FACTORIES.size());
	}

	@Test
	void reusesAStateFlagAlreadyRegisteredUnderTheName() {
		assertSame(ZEAL, ESWGFlags.FLAGS.get(wrapper("ZEAL")));
	}

	@Test
	void leavesOutOfFlagsAnEnchantmentWhoseNameHoldsAnotherTypeOfFlag() {
		assertFalse(ESWGFlags.FLAGS.containsKey(wrapper("BEHEADING")));
	}

	@Test
	void givesAFlagButNoFactoryToAnEnchantmentWithoutHandler() {
		assertSame(REGISTRY.get("enchantment-soulbound"), ESWGFlags.FLAGS.get(wrapper("SOULBOUND")));
		assertFalse(ESWGFlags.FACTORIES.containsKey(wrapper("SOULBOUND")));
	}

	@Test
	void skipsAnEnchantmentThatIsNoCustomWrapper() {
		// Checks that nothing was registered under this name, because onLoad skips any enchantment
		// whose relative enchantment is not a CustomEnchantmentWrapper.
		assertNull(REGISTRY.get("enchantment-sharpness"));
		// 23 wrappers, less BEHEADING, whose name another type of flag holds.
		assertEquals(22, ESWGFlags.FLAGS.size());
	}
}
