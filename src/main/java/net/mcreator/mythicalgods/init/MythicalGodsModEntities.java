/*
 * Declares the mod's eight entity types in a DeferredRegister that MythicalGodsMod attaches to the
 * mod event bus, and gives the six god types their attribute sets when the attribute creation
 * event arrives on that bus. Each RegistryObject is filled only when registration runs, and in
 * this file get() is called on them only inside the event handler.
 */
package net.mcreator.mythicalgods.init;

import net.mcreator.mythicalgods.MythicalGodsMod;
import net.mcreator.mythicalgods.entity.ApolloEntity;
import net.mcreator.mythicalgods.entity.AresEntity;
import net.mcreator.mythicalgods.entity.AthenaEntity;
import net.mcreator.mythicalgods.entity.BoltEntity;
import net.mcreator.mythicalgods.entity.HadesEntity;
import net.mcreator.mythicalgods.entity.PoseidonEntity;
import net.mcreator.mythicalgods.entity.SeaArrowEntity;
import net.mcreator.mythicalgods.entity.ZeusEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MythicalGodsModEntities {
	/**
	 * This field must stay above the RegistryObject fields: static fields initialise in order, and
	 * register() would otherwise find REGISTRY still null.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MythicalGodsMod.MODID);
	/**
	 * The six gods share MobCategory.MONSTER and m_20699_(0.6f, 1.8f); the bolt and sea arrow
	 * below use MobCategory.MISC with 0.5f, 0.5f. Each string is the path under the mythical_gods
	 * namespace.
	 */
	public static final RegistryObject<EntityType<ZeusEntity>> ZEUS = register("zeus", EntityType.Builder.<ZeusEntity>m_20704_(ZeusEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PoseidonEntity>> POSEIDON = register("poseidon", EntityType.Builder.<PoseidonEntity>m_20704_(PoseidonEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HadesEntity>> HADES = register("hades", EntityType.Builder.<HadesEntity>m_20704_(HadesEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AresEntity>> ARES = register("ares", EntityType.Builder.<AresEntity>m_20704_(AresEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AthenaEntity>> ATHENA = register("athena", EntityType.Builder.<AthenaEntity>m_20704_(AthenaEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ApolloEntity>> APOLLO = register("apollo", EntityType.Builder.<ApolloEntity>m_20704_(ApolloEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BoltEntity>> BOLT = register("bolt", EntityType.Builder.<BoltEntity>m_20704_(BoltEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<SeaArrowEntity>> SEA_ARROW = register("sea_arrow", EntityType.Builder.<SeaArrowEntity>m_20704_(SeaArrowEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));

	/**
	 * The builder is finished with m_20712_ and the registry name only when the register calls the
	 * supplier; the cast gives the result the caller's entity type.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(ZEUS.get(), ZeusEntity.createAttributes().m_22265_());
		event.put(POSEIDON.get(), PoseidonEntity.createAttributes().m_22265_());
		event.put(HADES.get(), HadesEntity.createAttributes().m_22265_());
		event.put(ARES.get(), AresEntity.createAttributes().m_22265_());
		event.put(ATHENA.get(), AthenaEntity.createAttributes().m_22265_());
		event.put(APOLLO.get(), ApolloEntity.createAttributes().m_22265_());
	}
}
