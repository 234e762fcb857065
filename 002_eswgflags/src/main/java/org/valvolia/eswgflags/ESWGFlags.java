package org.valvolia.eswgflags;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.session.SessionManager;

import java.util.HashMap;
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

/**
 * Links custom enchantments to WorldGuard with one state flag and one session handler factory per
 * enchantment whose relative enchantment is a CustomEnchantmentWrapper.
 */
public class ESWGFlags extends JavaPlugin {

	public static Map<CustomEnchantmentWrapper, StateFlag> FLAGS = new HashMap<CustomEnchantmentWrapper, StateFlag>();
	public static Map<CustomEnchantmentWrapper, BaseEnchantmentFactory> FACTORIES = new HashMap<CustomEnchantmentWrapper, BaseEnchantmentFactory>();
	private static JavaPlugin PLUGIN;

	@Override
	public void onLoad() {
		PLUGIN = this;
		// This runs in onLoad because WorldGuard accepts new flags only before it enables.
		FlagRegistry registry = WorldGuard.getInstance().getFlagRegistry();

		for (CustomEnchantment custom : RegisterEnchantments.getEnchantments()) {
			Enchantment ench = custom.getRelativeEnchantment();
			if (ench instanceof CustomEnchantmentWrapper) {
				// Example: CURSE_OF_INFESTATION gives the flag enchantment-curse-of-infestation
				// and, after dropping Curse and Of, the class InfestationHandler.
				String flagName = "enchantment-" + custom.getName().replace('_', '-');
				String factoryName = "";
				String[] factories = custom.getName().split("_");

				for (int i = 0; i < factories.length; i++) {
					String s = factories[i];
					// Each part between underscores must be non-empty, or substring(0, 1) throws.
					s = (s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1).toLowerCase(Locale.ROOT));
					if (!s.equals("Curse") && !s.equals("Of") && !s.equals("Plus"))
						factoryName = factoryName + s;
				}

				if (factoryName.equals("Lagging")) {
					factoryName = "Lag";
				} else if (factoryName.equals("LassoIrene")) {
					factoryName = "IrenesLasso";
				}
				String fullFactoryName = "org.valvolia.eswgflags.enchantments." + factoryName + "Handler";

				StateFlag flag;
				try {
					flag = new StateFlag(flagName, true);
					registry.register(flag);
					FLAGS.put((CustomEnchantmentWrapper) ench, flag);
				} catch (FlagConflictException e) {
					Flag<?> existing = registry.get(flagName);
					if (existing instanceof StateFlag) {
						FLAGS.put((CustomEnchantmentWrapper) ench, (StateFlag) existing);
						flag = (StateFlag) existing;
					} else {
						flag = null;
					}
				}

				Class<? extends BaseEnchantmentFactory> clz = null;
				try {
					Class<?> handler = Class.forName(fullFactoryName);
					for (Class<?> c : handler.getDeclaredClasses()) {
						// Every nested class must have a no-argument constructor, and the last
						// factory found wins.
						if (c.newInstance() instanceof BaseEnchantmentFactory)
							clz = (Class<? extends BaseEnchantmentFactory>) c;
					}
					if(clz != null)
						FACTORIES.put((CustomEnchantmentWrapper) ench, clz.newInstance());
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
					e.printStackTrace();
				}

			}
		}
	}

	@Override
	public void onEnable() {
		SessionManager sessionManager = WorldGuard.getInstance().getPlatform().getSessionManager();
		Iterator<Entry<CustomEnchantmentWrapper, BaseEnchantmentFactory>> iter = FACTORIES.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<CustomEnchantmentWrapper, BaseEnchantmentFactory> entry = iter.next();
			// Passing null means the handler does not have to follow any other handler.
			sessionManager.registerHandler(entry.getValue(), null);
		}

	}
	
	public static JavaPlugin getPlugin() {
		return PLUGIN;
	}
}
