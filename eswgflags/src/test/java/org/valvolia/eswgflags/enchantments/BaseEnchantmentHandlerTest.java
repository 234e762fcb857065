/*
 * Runs the plug-in's enchantment handlers through player sessions. start loads and enables the
 * plug-in, which registers every factory with the session manager. It then sets up two regions on
 * the ground plane: spawn denies FLASH, and arena allows FLASH but denies DEPTH_PLUS_PLUS. Each
 * test makes a player with a new random id, joins and moves that player, and checks which
 * enchantments are disabled after each step.
 */
package org.valvolia.eswgflags.enchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;
import com.sk89q.worldguard.session.SessionManager;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.valvolia.enchantmentsolution.EnchantmentSolution;
import org.valvolia.eswgflags.ESWGFlags;

class BaseEnchantmentHandlerTest {
	private static final SessionManager SESSIONS = WorldGuard.getInstance().getPlatform().getSessionManager();
	/**
	 * SPAWN lies inside the 0 to 10 box, ARENA at (25, 5) lies inside the 20 to 30 box, and (50,
	 * 50) lies in neither.
	 */
	private static final Location SPAWN = new Location(5, 5), ARENA = new Location(25, 5), OUTSIDE = new Location(50, 50);

	@BeforeAll
	static void start() {
		ESWGFlags plugin = new ESWGFlags();
		// onEnable only registers what onLoad put in FACTORIES, so onLoad must run first. Both
		// must run before any session exists, because a session takes its handlers from the
		// factories registered when it is first fetched.
		plugin.onLoad();
		plugin.onEnable();
		FlagRegistry flags = WorldGuard.getInstance().getFlagRegistry();
		// The lower-case lookup finds the flag that onLoad registered as enchantment-FLASH,
		// because the registry ignores case.
		StateFlag flash = (StateFlag) flags.get("enchantment-flash");
		ProtectedRegion spawn = new ProtectedRegion("spawn", 0, 0, 10, 10);
		spawn.setFlag(flash, StateFlag.State.DENY);
		ProtectedRegion arena = new ProtectedRegion("arena", 20, 0, 30, 10);
		arena.setFlag(flash, StateFlag.State.ALLOW);
		// The flag name keeps every piece of DEPTH_PLUS_PLUS, even though the handler class name
		// drops both Plus pieces.
		arena.setFlag((StateFlag) flags.get("enchantment-depth-plus-plus"), StateFlag.State.DENY);
		WorldGuard.getInstance().getPlatform().getRegionManager().addRegion(spawn);
		WorldGuard.getInstance().getPlatform().getRegionManager().addRegion(arena);
	}

	private static Set<String> disabled(UUID id) {
		return EnchantmentSolution.getESPlayer(Bukkit.getOfflinePlayer(id)).getDisabledEnchants();
	}

	@Test
	void disablesAnEnchantmentWhereItsFlagIsDenyAndEnablesItElsewhere() {
		UUID id = UUID.randomUUID();
		// Sessions are kept per id for the whole run, and the tests share one session manager, so
		// a random id gives each test a new session.
		LocalPlayer player = () -> id;
		Session session = SESSIONS.get(player);
		session.initialize(player, SPAWN);
		assertEquals(Set.of("FLASH"), disabled(id));
		assertTrue(session.testMoveTo(player, OUTSIDE, MoveType.MOVE));
		// Moving to a place that no region covers takes FLASH's flag from DENY to no value, and
		// that enables FLASH again.
		assertEquals(Set.of(), disabled(id));
		assertTrue(session.testMoveTo(player, SPAWN, MoveType.MOVE));
		assertEquals(Set.of("FLASH"), disabled(id));
		// FLASH is ALLOW in the arena, and DEPTH_PLUS_PLUS is denied there on its own.
		assertTrue(session.testMoveTo(player, ARENA, MoveType.MOVE));
		assertEquals(Set.of("DEPTH_PLUS_PLUS"), disabled(id));
	}

	@Test
	void enablesAgainForAPlayerWhoJoinsAgainOutsideTheDenyRegion() {
		UUID id = UUID.randomUUID();
		LocalPlayer player = () -> id;
		// Both calls get the same session, since it is kept per id. The second initialize reads
		// the flag at OUTSIDE, where no region sets it, and must undo the earlier disable.
		SESSIONS.get(player).initialize(player, SPAWN);
		SESSIONS.get(player).initialize(player, OUTSIDE);
		assertEquals(Set.of(), disabled(id));
	}
}
