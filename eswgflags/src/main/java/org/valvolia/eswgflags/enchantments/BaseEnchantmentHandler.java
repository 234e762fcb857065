/*
 * Switches one custom enchantment on or off for a player, following the value WorldGuard reports
 * for its state flag at the player's location. WorldGuard calls onInitialValue when a session
 * starts, onSetValue when the value changes on a move, and onAbsentValue when no region sets it
 * any more. Each of these finds the player's ESPlayer, updates the disabled state for this
 * enchantment, then re-equips items and armor. Subclasses only supply the flag and the enchantment
 * through their nested factory.
 */
package org.valvolia.eswgflags.enchantments;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;
import com.sk89q.worldguard.session.handler.FlagValueChangeHandler;
import com.sk89q.worldguard.session.handler.Handler;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.valvolia.enchantmentsolution.EnchantmentSolution;
import org.valvolia.enchantmentsolution.enchantments.CustomEnchantmentWrapper;
import org.valvolia.enchantmentsolution.utils.player.ESPlayer;
import org.valvolia.eswgflags.ESWGFlags;

public abstract class BaseEnchantmentHandler extends FlagValueChangeHandler<StateFlag.State> {
	
	private final CustomEnchantmentWrapper enchantment;
	
	protected BaseEnchantmentHandler(Session session, Flag<StateFlag.State> flag, CustomEnchantmentWrapper enchantment) {
		super(session, flag);
		this.enchantment = enchantment;
	}

	@Override
	protected boolean onAbsentValue(LocalPlayer player, Location from, Location to, ApplicableRegionSet set, StateFlag.State lastValue, MoveType moveType) {
		ESPlayer esPlayer = toESPlayer(player);
		// The boolean goes back to WorldGuard's boundary check; the normal path returns true.
		if (esPlayer == null) return false;
		// Once no region sets the flag, the enchantment is enabled again, which matches the ALLOW
		// default set in ESWGFlags.onLoad.
		esPlayer.removeDisabledEnchant(ESWGFlags.getPlugin(), enchantment);
		EnchantmentSolution.getPlugin().reEquipItems(esPlayer, enchantment);
		EnchantmentSolution.getPlugin().reEquipArmor(esPlayer, enchantment);
		return true;
	}

	@Override
	protected void onInitialValue(LocalPlayer player, ApplicableRegionSet set, StateFlag.State state) {
		ESPlayer esPlayer = toESPlayer(player);
		if (esPlayer == null) return;
		// A null state, when no region sets the flag, is not DENY, so the enchantment is enabled.
		if (state == StateFlag.State.DENY) esPlayer.setDisabledEnchant(ESWGFlags.getPlugin(), enchantment);
		else esPlayer.removeDisabledEnchant(ESWGFlags.getPlugin(), enchantment);
		EnchantmentSolution.getPlugin().reEquipItems(esPlayer, enchantment);
		EnchantmentSolution.getPlugin().reEquipArmor(esPlayer, enchantment);
	}

	@Override
	protected boolean onSetValue(LocalPlayer player, Location from, Location to, ApplicableRegionSet set, StateFlag.State currentValue, StateFlag.State lastValue, MoveType moveType) {
		ESPlayer esPlayer = toESPlayer(player);
		if (esPlayer == null) return false;
		// The enchantment is disabled on entering DENY and enabled on leaving it.
		if (currentValue == StateFlag.State.DENY && lastValue == StateFlag.State.DENY) {
			// still denied, nothing to change
		}
		else if (currentValue == StateFlag.State.DENY) esPlayer.setDisabledEnchant(ESWGFlags.getPlugin(), enchantment);
		else if (lastValue == StateFlag.State.DENY) esPlayer.removeDisabledEnchant(ESWGFlags.getPlugin(), enchantment);
		// Re-equipping runs on every change, even when neither value is DENY (for example null to
		// ALLOW), where the disabled state is left as it was.
		EnchantmentSolution.getPlugin().reEquipItems(esPlayer, enchantment);
		EnchantmentSolution.getPlugin().reEquipArmor(esPlayer, enchantment);
		return true;
	}

	/**
	 * Looks the player up by UUID through Bukkit, then asks EnchantmentSolution for the matching
	 * ESPlayer. A null from either step makes the callers return early.
	 */
	private ESPlayer toESPlayer(LocalPlayer player) {
		UUID uuid = player.getUniqueId();
		OfflinePlayer offline = Bukkit.getOfflinePlayer(uuid);
		if (offline != null) return EnchantmentSolution.getESPlayer(offline);
		else return null;
	}
	
	/**
	 * ESWGFlags.onLoad tests nested classes against this common type, which is how each handler's
	 * factory gets into FACTORIES.
	 */
	public static abstract class BaseEnchantmentFactory extends Handler.Factory<BaseEnchantmentHandler> {

	}
}
