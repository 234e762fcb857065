// Small working replacement for WorldGuard's Flag: a named flag that regions give values to.
package com.sk89q.worldguard.protection.flags;

import java.util.Collection;

public abstract class Flag<T> {
	private final String name;

	protected Flag(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Picks the value that counts among those that the regions at one place set. */
	public T chooseValue(Collection<T> values) {
		return values.isEmpty() ? null : values.iterator().next();
	}
}
