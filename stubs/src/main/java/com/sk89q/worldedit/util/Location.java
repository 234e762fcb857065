// Stand-in for WorldEdit's Location: a position on the ground plane (the stand-in's regions span
// all heights, so no height is kept).
package com.sk89q.worldedit.util;

public class Location {
	private final double x, z;

	public Location(double x, double z) {
		this.x = x;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}
}
