// Small working replacement for WorldGuard's FlagValueChangeHandler: follows one flag's value where
// its player is and calls back when it changes.
package com.sk89q.worldguard.session.handler;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;

public abstract class FlagValueChangeHandler<T> extends Handler {
	private final Flag<T> flag;
	private T lastValue;

	/** The stand-in's handlers don't read their session. */
	protected FlagValueChangeHandler(Session session, Flag<T> flag) {
		this.flag = flag;
	}

	@Override
	public final void initialize(LocalPlayer player, Location current, ApplicableRegionSet set) {
		lastValue = set.queryValue(flag);
		onInitialValue(player, set, lastValue);
	}

	@Override
	public boolean onCrossBoundary(LocalPlayer player, Location from, Location to, ApplicableRegionSet toSet, MoveType moveType) {
		// WorldGuard's queryValue takes the player as well, so membership can change a region's
		// answer; this stub asks with no player.
		T value = toSet.queryValue(flag);
		boolean allowed = true;
		if (value != null && !value.equals(lastValue)) allowed = onSetValue(player, from, to, toSet, value, lastValue, moveType);
		else if (value == null && lastValue != null) allowed = onAbsentValue(player, from, to, toSet, lastValue, moveType);
		if (allowed) lastValue = value;
		return allowed;
	}

	protected abstract void onInitialValue(LocalPlayer player, ApplicableRegionSet set, T value);

	protected abstract boolean onSetValue(LocalPlayer player, Location from, Location to, ApplicableRegionSet toSet, T currentValue, T lastValue, MoveType moveType);

	protected abstract boolean onAbsentValue(LocalPlayer player, Location from, Location to, ApplicableRegionSet toSet, T lastValue, MoveType moveType);
}
