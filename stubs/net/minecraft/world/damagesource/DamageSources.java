// Stand-in for Minecraft 1.20.1 (not the game): makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Builds each source from a bare damage-type key, without the game's lookup of damage types
 * through the registry.
 */
public class DamageSources {
	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource(DamageTypes.PLAYER_ATTACK, player);
	}

	public DamageSource lightningBolt() {
		return new DamageSource(DamageTypes.f_268450_, null);
	}

	public DamageSource generic() {
		return new DamageSource(DamageTypes.GENERIC, null);
	}
}
