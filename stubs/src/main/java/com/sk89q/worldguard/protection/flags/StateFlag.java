// Small working replacement for WorldGuard's StateFlag: a flag that is ALLOW or DENY.
package com.sk89q.worldguard.protection.flags;

import java.util.Collection;

public class StateFlag extends Flag<StateFlag.State> {
	public enum State {
		ALLOW, DENY
	}

	/** The default is taken for the real API's sake; the stand-in's region queries don't use it. */
	public StateFlag(String name, boolean def) {
		super(name);
	}

	/** DENY wins over ALLOW; no value when no region sets one. */
	@Override
	public State chooseValue(Collection<State> values) {
		if (values.contains(State.DENY)) return State.DENY;
		return values.contains(State.ALLOW) ? State.ALLOW : null;
	}
}
