// Stand-in for Minecraft 1.20.1 (not the game): a level: its entities, random, sounds and explosions. What a player would see
// or hear is kept in seen.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final List<Seen> seen = new ArrayList<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	public void see(String kind, String what, double amount, Entity entity) {
		seen.add(new Seen(kind, what, amount, entity));
	}

	/**
	 * Always false in this stub; the game reports whether the level is client-side.
	 */
	public boolean m_5776_() {
		return false;
	}

	public abstract MinecraftServer m_7654_();

	public DamageSources damageSources() {
		return damageSources;
	}

	public List<Entity> getEntities() {
		return List.copyOf(entities);
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		see("sound", sound.name(), 1, null);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(area) && filter.test(e)).toList();
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
		return m_6443_(type, area, e -> true);
	}

	/**
	 * Always adds and returns true, where the game can refuse an entity and return false.
	 */
	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		see("spawn", entity.getType().toShortString(), 1, entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	/**
	 * Only records the explosion; unlike the game, it harms no entities or blocks.
	 */
	public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		see("explosion", String.format("%s at %.1f %.1f %.1f", interaction, x, y, z), radius, source);
	}
}
