/*
 * Declares the mod's fourteen items in a DeferredRegister that MythicalGodsMod attaches to the mod
 * event bus: six spawn eggs, one for each god entity type, and eight items of the mod's own
 * classes. Each supplier builds its item only when registration runs. These registry names are the
 * words PlayScript's item() resolves under mythical_gods.
 */
package net.mcreator.mythicalgods.init;

import net.mcreator.mythicalgods.MythicalGodsMod;
import net.mcreator.mythicalgods.item.DarkOrbItem;
import net.mcreator.mythicalgods.item.DivineEssenceItem;
import net.mcreator.mythicalgods.item.GuideToTheGodsItem;
import net.mcreator.mythicalgods.item.HadesScytheItem;
import net.mcreator.mythicalgods.item.MythicalGodsIconItem;
import net.mcreator.mythicalgods.item.PoseidonTridentItem;
import net.mcreator.mythicalgods.item.StormCoreItem;
import net.mcreator.mythicalgods.item.ZeusThunderboltItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MythicalGodsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, MythicalGodsMod.MODID);
	/**
	 * Each egg gets the entity's RegistryObject rather than the type itself, so the type is
	 * resolved only when the egg needs it. The two ints are the egg's two colours as packed ARGB
	 * values. A ForgeSpawnEggItem is what PlayScript's spawn command requires.
	 */
	public static final RegistryObject<Item> ZEUS_SPAWN_EGG = REGISTRY.register("zeus_spawn_egg", () -> new ForgeSpawnEggItem(MythicalGodsModEntities.ZEUS, -13312, -1, new Item.Properties()));
	public static final RegistryObject<Item> POSEIDON_SPAWN_EGG = REGISTRY.register("poseidon_spawn_egg", () -> new ForgeSpawnEggItem(MythicalGodsModEntities.POSEIDON, -16737844, -1, new Item.Properties()));
	public static final RegistryObject<Item> HADES_SPAWN_EGG = REGISTRY.register("hades_spawn_egg", () -> new ForgeSpawnEggItem(MythicalGodsModEntities.HADES, -10092442, -16777216, new Item.Properties()));
	public static final RegistryObject<Item> ARES_SPAWN_EGG = REGISTRY.register("ares_spawn_egg", () -> new ForgeSpawnEggItem(MythicalGodsModEntities.ARES, -6750208, -16777216, new Item.Properties()));
	public static final RegistryObject<Item> ATHENA_SPAWN_EGG = REGISTRY.register("athena_spawn_egg", () -> new ForgeSpawnEggItem(MythicalGodsModEntities.ATHENA, -1, -3355444, new Item.Properties()));
	public static final RegistryObject<Item> APOLLO_SPAWN_EGG = REGISTRY.register("apollo_spawn_egg", () -> new ForgeSpawnEggItem(MythicalGodsModEntities.APOLLO, -13261, -1, new Item.Properties()));
	/**
	 * Nothing here configures these items: each is built with its class's no-argument constructor.
	 */
	public static final RegistryObject<Item> STORM_CORE = REGISTRY.register("storm_core", () -> new StormCoreItem());
	public static final RegistryObject<Item> ZEUS_THUNDERBOLT = REGISTRY.register("zeus_thunderbolt", () -> new ZeusThunderboltItem());
	public static final RegistryObject<Item> POSEIDON_TRIDENT = REGISTRY.register("poseidon_trident", () -> new PoseidonTridentItem());
	public static final RegistryObject<Item> DARK_ORB = REGISTRY.register("dark_orb", () -> new DarkOrbItem());
	public static final RegistryObject<Item> HADES_SCYTHE = REGISTRY.register("hades_scythe", () -> new HadesScytheItem());
	public static final RegistryObject<Item> GUIDE_TO_THE_GODS = REGISTRY.register("guide_to_the_gods", () -> new GuideToTheGodsItem());
	public static final RegistryObject<Item> DIVINE_ESSENCE = REGISTRY.register("divine_essence", () -> new DivineEssenceItem());
	public static final RegistryObject<Item> MYTHICAL_GODS_ICON = REGISTRY.register("mythical_gods_icon", () -> new MythicalGodsIconItem());
}
