// Small working replacement for WorldGuard's RegionManager: the regions of one world by id.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RegionManager {
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId().toLowerCase(Locale.ROOT), region);
	}

	public ProtectedRegion getRegion(String id) {
		return regions.get(id.toLowerCase(Locale.ROOT));
	}

	/**
	 * WorldGuard's RegionManager queries by a BlockVector3; this stub takes a Location and tests
	 * every region in turn.
	 */
	public ApplicableRegionSet getApplicableRegions(Location location) {
		List<ProtectedRegion> found = new ArrayList<>();
		for (ProtectedRegion region : regions.values()) {
			if (region.contains(location)) found.add(region);
		}
		return new ApplicableRegionSet(found);
	}
}
