// Small working replacement for WorldGuard's Session: a player's handlers and position, which tests
// each move against the regions there.
package com.sk89q.worldguard.session;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.session.handler.Handler;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private final List<Handler> handlers = new ArrayList<>();
	private Location location;

	void register(Handler handler) {
		handlers.add(handler);
	}

	/** Called where the player joins. */
	public void initialize(LocalPlayer player, Location location) {
		this.location = location;
		ApplicableRegionSet set = regionsAt(location);
		for (Handler handler : handlers) {
			handler.initialize(player, location, set);
		}
	}

	/** Returns false, and keeps the player where it was, when a handler refuses the move. */
	public boolean testMoveTo(LocalPlayer player, Location to, MoveType moveType) {
		ApplicableRegionSet set = regionsAt(to);
		for (Handler handler : handlers) {
			if (!handler.onCrossBoundary(player, location, to, set, moveType)) return false;
		}
		location = to;
		return true;
	}

	private static ApplicableRegionSet regionsAt(Location location) {
		return WorldGuard.getInstance().getPlatform().getRegionManager().getApplicableRegions(location);
	}
}
