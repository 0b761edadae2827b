// Stand-in for Minecraft 1.20.1 (not the game): the attributes of each living entity type: the game's own, and those a mod
// adds through EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;

public class DefaultAttributes {
	/**
	 * Only three types have attributes here, unlike the game, which registers them for each living
	 * entity type.
	 */
	private static final Map<EntityType<?>, AttributeSupplier> VANILLA = Map.of(
			EntityType.f_20501_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22277_, 35).m_22265_(),
			EntityType.f_20524_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25).m_22265_(),
			EntityType.PLAYER, LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1).m_22265_());
	private static final Map<EntityType<?>, AttributeSupplier> ADDED = new HashMap<>();

	public static AttributeSupplier getSupplier(EntityType<?> type) {
		AttributeSupplier supplier = ADDED.getOrDefault(type, VANILLA.get(type));
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for entity type " + type.toShortString());
		return supplier;
	}

	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		ADDED.put(type, supplier);
	}

	public static void clear() {
		ADDED.clear();
	}
}
