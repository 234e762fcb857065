// Small working replacement for WorldGuard's platform: one world's regions and the player sessions.
package com.sk89q.worldguard.internal.platform;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.session.SessionManager;

public class WorldGuardPlatform {
	private final RegionManager regionManager = new RegionManager();
	private final SessionManager sessionManager = new SessionManager();

	public RegionManager getRegionManager() {
		return regionManager;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}
}
