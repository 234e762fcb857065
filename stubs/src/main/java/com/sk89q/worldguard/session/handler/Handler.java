// Small working replacement for WorldGuard's session Handler: told where its player starts and of
// each move, and made per session by its Factory.
package com.sk89q.worldguard.session.handler;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;

public abstract class Handler {
	public void initialize(LocalPlayer player, Location current, ApplicableRegionSet set) {
	}

	/** Returns false to refuse the move. */
	public boolean onCrossBoundary(LocalPlayer player, Location from, Location to, ApplicableRegionSet toSet, MoveType moveType) {
		return true;
	}

	public static abstract class Factory<T extends Handler> {
		public abstract T create(Session session);
	}
}
