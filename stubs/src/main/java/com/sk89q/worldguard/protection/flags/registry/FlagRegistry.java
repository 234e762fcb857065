// Small working replacement for WorldGuard's FlagRegistry: flags by name, without regard to case.
package com.sk89q.worldguard.protection.flags.registry;

import com.sk89q.worldguard.protection.flags.Flag;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FlagRegistry {
	private final Map<String, Flag<?>> flags = new HashMap<>();

	/**
	 * This stub registers a flag at any time, unlike WorldGuard, which refuses new flags once it
	 * is initialized.
	 */
	public void register(Flag<?> flag) throws FlagConflictException {
		String key = flag.getName().toLowerCase(Locale.ROOT);
		if (flags.containsKey(key)) throw new FlagConflictException("A flag already exists by the name " + flag.getName());
		flags.put(key, flag);
	}

	public Flag<?> get(String name) {
		return flags.get(name.toLowerCase(Locale.ROOT));
	}
}
