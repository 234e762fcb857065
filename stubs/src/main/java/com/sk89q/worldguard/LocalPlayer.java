// Small working replacement for WorldGuard's LocalPlayer: a player known by id.
package com.sk89q.worldguard;

import java.util.UUID;

public interface LocalPlayer {
	UUID getUniqueId();
}
