/*
 * Registers one WorldGuard state flag per custom enchantment and gives each one a session handler,
 * so regions can switch enchantments off. onLoad builds a flag name and a handler class name from
 * each enchantment name, registers or reuses the flag in FLAGS, then finds the handler's nested
 * factory by reflection and stores it in FACTORIES. onEnable passes every stored factory to
 * WorldGuard. Bukkit runs onLoad before onEnable, so FLAGS is filled before any factory's create
 * reads it.
 */
package org.valvolia.eswgflags;

import com.google.common.collect.Maps;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.session.SessionManager;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.java.JavaPlugin;
import org.valvolia.enchantmentsolution.enchantments.CustomEnchantment;
import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.enchantments.RegisterEnchantments;
import org.valvolia.eswgflags.enchantments.BaseEnchantmentHandler.BaseEnchantmentFactory;

public class ESWGFlags extends JavaPlugin {

	/**
	 * Keyed by the enchantment wrapper and filled only in onLoad; each handler factory reads its
	 * flag from here whenever a session is created.
	 */
	public static Map<CustomEnchantmentWrapper, StateFlag> FLAGS = Maps.newHashMap();
	/**
	 * Holds at most one factory per enchantment: the last nested BaseEnchantmentFactory found in
	 * its handler class.
	 */
	public static Map<CustomEnchantmentWrapper, BaseEnchantmentFactory> FACTORIES = Maps.newHashMap();
	
	
	
	/**
	 * Set in onLoad; handlers pass it to setDisabledEnchant and removeDisabledEnchant.
	 */
	private static JavaPlugin PLUGIN;

	@Override
	public void onLoad() {
		PLUGIN = this;
		FlagRegistry registry = WorldGuard.getInstance().getFlagRegistry();
		String flagName, factoryName, handlerClassName;
		String[] pieces;
		for (CustomEnchantment custom : RegisterEnchantments.getEnchantments()) {
			Enchantment ench = custom.getRelativeEnchantment();
			// Both maps are keyed by the wrapper, so an enchantment whose relative enchantment is
			// not a wrapper gets neither a flag nor a factory.
			if (ench instanceof CustomEnchantmentWrapper) {
				// For example, "CONTAGION_CURSE" becomes the flag "enchantment-contagion-curse".
				// Example: CURSE_OF_INFESTATION gives the flag enchantment-curse-of-infestation
				// and, after dropping Curse and Of, the class InfestationHandler.
				flagName = "enchantment-"+custom.getName().replace('_', '-');
				pieces = custom.getName().split("_");
				factoryName = "";
				// An empty piece, as from a doubled underscore, makes substring(0, 1) throw.
				// DEPTH_PLUS_PLUS gives Depth, Plus and Plus, keeps only Depth, and looks up
				// DepthHandler.
				for (int i = 0; i < pieces.length; i++) {
					String piece = pieces[i];
					piece = piece.substring(0, 1).toUpperCase(Locale.ROOT)+piece.substring(1).toLowerCase(Locale.ROOT);
					if (!piece.equals("Curse") && !piece.equals("Of") && !piece.equals("Plus")) factoryName += piece;
				}
				// These two joined names do not match their handler classes, so they are mapped by
				// hand; for example, Lagging becomes LagHandler.
				if (factoryName.equals("Lagging")) factoryName = "Lag";
				else if (factoryName.equals("LassoIrene")) factoryName = "IrenesLasso";
				handlerClassName = "org.valvolia.eswgflags.enchantments."+factoryName+"Handler";
				// The true argument makes ALLOW the flag's default state.
				StateFlag flag = new StateFlag(flagName, true);
				try {	
					registry.register(flag);
					FLAGS.put((CustomEnchantmentWrapper) ench, flag);
				}
				catch (FlagConflictException e) {
					// If the name is already registered, the existing flag is reused only when it
					// is a StateFlag. Otherwise the enchantment gets no FLAGS entry and no factory.
					Flag<?> existing = registry.get(flagName);
					if (existing instanceof StateFlag) {
						FLAGS.put((CustomEnchantmentWrapper) ench, (StateFlag) existing);
						flag = (StateFlag) existing;
					}
					else flag = null;
				}
				// Enchantments without a usable StateFlag stop here, so every FACTORIES entry also
				// has a FLAGS entry.
				if (flag == null) continue;
				Class<? extends BaseEnchantmentFactory> clz = null;
				try {
					Class<?> handler = Class.forName(handlerClassName);
					// Each nested class is instantiated through its no-argument constructor only
					// to test its type; if several match, the last one wins.
					for (Class<?> c : handler.getDeclaredClasses()) {
						if (c.newInstance() instanceof BaseEnchantmentFactory) clz = (Class<? extends BaseEnchantmentFactory>) c;
					}
					// A handler class with no matching nested factory leaves the enchantment with
					// a flag but no session handler.
					if (clz != null) FACTORIES.put((CustomEnchantmentWrapper) ench, clz.newInstance());
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
					
					// A missing handler class is only printed, and loading goes on with the next
					// enchantment.
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public void onEnable() {
		SessionManager sessionManager = WorldGuard.getInstance().getPlatform().getSessionManager();
		for (Iterator<Entry<CustomEnchantmentWrapper, BaseEnchantmentFactory>> iter = FACTORIES.entrySet().iterator(); iter.hasNext();) {
			Entry<CustomEnchantmentWrapper, BaseEnchantmentFactory> entry = iter.next();
			// WorldGuard's session manager then uses the factory's create to build one handler for
			// each player session.
			sessionManager.registerHandler(entry.getValue(), null);
		}
	}
	/**
	 * Returns null until onLoad has run.
	 */
	public static JavaPlugin getPlugin() {
		return PLUGIN;
	}
}
