// Stand-in for Forge 47 (not Forge): the registries a mod fills through DeferredRegister.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.named("item");
	public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.named("entity_type");
}
