/*
 * Tests FileGenerator on the FLASH enchantment. In the first test the generator writes and
 * compiles a handler class; the class is loaded, registered as a session handler and run against a
 * region that denies FLASH's flag. The second test starts a new JVM that has only java.base and
 * java.compiler and runs this class's main there, so the same generation runs where no system
 * compiler exists. That test passes only if the process exits with status 0.
 */
package org.valvolia.eswgflags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.SessionManager;

import java.io.File;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.valvolia.enchantmentsolution.EnchantmentSolution;
import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.enchantments.BaseEnchantmentHandler;

class FileGeneratorTest {
	@Test
	void compilesAndLoadsAHandlerThatDisablesItsEnchantmentInADenyRegion() {
		FileGenerator generator = generateFlash();
		// onLoad has already run by now and searched only the enchantments package, so FLASH's
		// handler here comes only through getFactoryInstance.
		assertEquals("org.valvolia.eswgflags.EnchantmentFlashHandler", generator.getHandler().getName());
		assertTrue(BaseEnchantmentHandler.class.isAssignableFrom(generator.getHandler()));
		// It compiles under the working directory, which a server that may not write to / can use.
		assertTrue(new File("java/org/valvolia/eswgflags/EnchantmentFlashHandler.class").isFile());

		// The box covers x and z from 0 to 10, so the player who joins at (5, 5) below is inside
		// it.
		ProtectedRegion spawn = new ProtectedRegion("spawn", 0, 0, 10, 10);
		// The flag exists because generateFlash ran onLoad first; the lower-case name matches
		// enchantment-FLASH because the registry ignores case.
		spawn.setFlag((StateFlag) WorldGuard.getInstance().getFlagRegistry().get("enchantment-flash"), StateFlag.State.DENY);
		WorldGuard.getInstance().getPlatform().getRegionManager().addRegion(spawn);
		SessionManager sessions = WorldGuard.getInstance().getPlatform().getSessionManager();
		// This must come before the session is fetched: SessionManager.get builds a session's
		// handlers from the factories registered at that moment and keeps the session after that.
		sessions.registerHandler(generator.getFactoryInstance(), null);
		UUID id = UUID.randomUUID();
		// LocalPlayer has a single method, so a lambda returning a fresh id gives a player who has
		// no session yet.
		LocalPlayer player = () -> id;
		sessions.get(player).initialize(player, new Location(5, 5));
		assertEquals(Set.of("FLASH"), EnchantmentSolution.getESPlayer(Bukkit.getOfflinePlayer(id)).getDisabledEnchants());
	}

	@Test
	void reportsARuntimeWithoutSystemCompilerInsteadOfThrowing() throws Exception {
		// Without the jdk.compiler module the runtime has no system compiler.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"--limit-modules", "java.base,java.compiler", "-cp", System.getProperty("java.class.path"),
				FileGeneratorTest.class.getName()).inheritIO().start();
		// inheritIO shows the child's output here. An uncaught exception in main makes java exit
		// with a nonzero status, so 0 means generateFlash returned normally.
		assertEquals(0, process.waitFor());
	}

	/** Generates the FLASH handler in the runtime that the test above starts. */
	public static void main(String[] args) {
		generateFlash();
	}

	/**
	 * Runs onLoad first, which fills ESWGFlags.FLAGS and registers enchantment-FLASH, and then
	 * creates and compiles the handler in that order. In a JVM where onLoad already ran, each flag
	 * name is taken, so onLoad reuses the registered StateFlag.
	 */
	private static FileGenerator generateFlash() {
		new ESWGFlags().onLoad();
		FileGenerator generator = new FileGenerator((CustomEnchantmentWrapper) RegisterEnchantments.getByName("FLASH").getRelativeEnchantment());
		generator.createIt();
		generator.compileIt();
		return generator;
	}
}
