// Small working replacement for WorldGuard's SessionManager: the handler factories, in order, and
// one session per player.
package com.sk89q.worldguard.session;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.session.handler.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SessionManager {
	private final List<Handler.Factory<? extends Handler>> factories = new ArrayList<>();
	private final Map<UUID, Session> sessions = new HashMap<>();

	/** Adds the factory right after the given one, or at the end when that is null. */
	public void registerHandler(Handler.Factory<? extends Handler> factory, Handler.Factory<? extends Handler> after) {
		factories.add(after == null ? factories.size() : factories.indexOf(after) + 1, factory);
	}

	/** The player's session, made on first use with one handler from each factory. */
	public Session get(LocalPlayer player) {
		return sessions.computeIfAbsent(player.getUniqueId(), id -> {
			Session session = new Session();
			for (Handler.Factory<? extends Handler> factory : factories) {
				session.register(factory.create(session));
			}
			return session;
		});
	}
}
