// Small working replacement for WorldGuard's ProtectedRegion: a named box, over all heights, with
// flag values.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.flags.Flag;

import java.util.HashMap;
import java.util.Map;

public class ProtectedRegion {
	private final String id;
	private final double minX, minZ, maxX, maxZ;
	private final Map<Flag<?>, Object> flags = new HashMap<>();

	/**
	 * Unlike WorldGuard's ProtectedRegion, which is abstract, this stub is itself a box, with no
	 * height bounds.
	 */
	public ProtectedRegion(String id, double x1, double z1, double x2, double z2) {
		this.id = id;
		minX = Math.min(x1, x2);
		maxX = Math.max(x1, x2);
		minZ = Math.min(z1, z2);
		maxZ = Math.max(z1, z2);
	}

	public String getId() {
		return id;
	}

	public boolean contains(Location location) {
		return location.getX() >= minX && location.getX() <= maxX && location.getZ() >= minZ && location.getZ() <= maxZ;
	}

	public <T> void setFlag(Flag<T> flag, T value) {
		flags.put(flag, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getFlag(Flag<T> flag) {
		return (T) flags.get(flag);
	}
}
