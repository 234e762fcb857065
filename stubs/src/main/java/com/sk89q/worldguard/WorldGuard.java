// Small working replacement for WorldGuard's entry point: its flag registry and its platform.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;

public final class WorldGuard {
	private static final WorldGuard INSTANCE = new WorldGuard();
	private final FlagRegistry flagRegistry = new FlagRegistry();
	private final WorldGuardPlatform platform = new WorldGuardPlatform();

	private WorldGuard() {
	}

	public static WorldGuard getInstance() {
		return INSTANCE;
	}

	public FlagRegistry getFlagRegistry() {
		return flagRegistry;
	}

	public WorldGuardPlatform getPlatform() {
		return platform;
	}
}
