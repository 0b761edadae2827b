// Stand-in for Minecraft 1.20.1 (not the game): an entity type: how to make one, and its size.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Holds a factory, a size and the name given to the builder, which toShortString returns as is
 * rather than a registry id.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new, 0, 0, "lightning_bolt");
	public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new, 0.6F, 1.95F, "zombie");
	public static final EntityType<Skeleton> f_20524_ = new EntityType<>(Skeleton::new, 0.6F, 1.99F, "skeleton");
	public static final EntityType<Player> PLAYER = new EntityType<>((type, level) -> new Player(level), 0.6F, 1.8F, "player");

	private final EntityFactory<T> factory;
	final float width;
	final float height;
	private final String name;

	private EntityType(EntityFactory<T> factory, float width, float height, String name) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public String toShortString() {
		return name;
	}

	public T m_20615_(Level level) {
		return factory.create(this, level);
	}

	/**
	 * Places the entity at the block's centre and adds it without the game's finalizeSpawn step
	 * for mobs.
	 */
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = m_20615_(level);
		entity.m_7678_(pos.x() + 0.5, pos.y(), pos.z() + 0.5, level.f_46441_.m_188501_() * 360, 0);
		level.m_7967_(entity);
		return entity;
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The mob category is dropped here; the game keeps it.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, width, height, name);
		}
	}
}
