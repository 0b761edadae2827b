// Stand-in for Forge 47 (not Forge): a spawn egg whose entity type is given lazily.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.type = type;
	}

	public EntityType<? extends Mob> getType() {
		return type.get();
	}

	/** Spawns the egg's entity type at the block the player used it on. */
	public Entity spawn(ServerLevel level, double x, double y, double z) {
		return getType().m_262496_(level, BlockPos.m_274561_(x, y, z), MobSpawnType.SPAWN_EGG);
	}
}
