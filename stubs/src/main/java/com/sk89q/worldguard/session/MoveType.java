// Small working replacement for WorldGuard's MoveType: how a player got to a new position.
package com.sk89q.worldguard.session;

public enum MoveType {
	MOVE
}
