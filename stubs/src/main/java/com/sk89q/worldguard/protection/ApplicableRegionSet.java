// Small working replacement for WorldGuard's ApplicableRegionSet: the regions that hold a position.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;

public class ApplicableRegionSet {
	private final List<ProtectedRegion> regions;

	public ApplicableRegionSet(List<ProtectedRegion> regions) {
		this.regions = regions;
	}

	/** The value that the flag chooses among those that these regions set, or null for none. */
	public <T> T queryValue(Flag<T> flag) {
		List<T> values = new ArrayList<>();
		for (ProtectedRegion region : regions) {
			T value = region.getFlag(flag);
			if (value != null) values.add(value);
		}
		return flag.chooseValue(values);
	}
}
