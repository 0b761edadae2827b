/*
 * Registers one creative-mode tab under the mythical_gods namespace through a deferred register,
 * so the tab is built only when that register fires. The tab takes its title from a translation
 * key and its icon from MYTHICAL_GODS_ICON. Its contents come from the display callback, which
 * adds twelve items in a fixed order, and a search bar is enabled.
 */
package net.mcreator.mythicalgods.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MythicalGodsModTabs {
	/**
	 * MYTHICAL_GODS below resolves only after this register has been attached to an event bus and
	 * its registry event has run.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "mythical_gods");
	public static final RegistryObject<CreativeModeTab> MYTHICAL_GODS = REGISTRY.register("mythical_gods",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.mythical_gods.mythical_gods"))
					.m_257737_(() -> new ItemStack(MythicalGodsModItems.MYTHICAL_GODS_ICON.get())).m_257501_((parameters, tabData) -> {
						// Items appear in the tab in the order of these calls, and each .get()
						// runs only when the tab is filled, so the item registry must be populated
						// by then.
						tabData.m_246326_(MythicalGodsModItems.ZEUS_SPAWN_EGG.get());
						tabData.m_246326_(MythicalGodsModItems.POSEIDON_SPAWN_EGG.get());
						tabData.m_246326_(MythicalGodsModItems.HADES_SPAWN_EGG.get());
						tabData.m_246326_(MythicalGodsModItems.ARES_SPAWN_EGG.get());
						tabData.m_246326_(MythicalGodsModItems.ATHENA_SPAWN_EGG.get());
						tabData.m_246326_(MythicalGodsModItems.APOLLO_SPAWN_EGG.get());
						tabData.m_246326_(MythicalGodsModItems.STORM_CORE.get());
						tabData.m_246326_(MythicalGodsModItems.ZEUS_THUNDERBOLT.get());
						tabData.m_246326_(MythicalGodsModItems.POSEIDON_TRIDENT.get());
						tabData.m_246326_(MythicalGodsModItems.DARK_ORB.get());
						tabData.m_246326_(MythicalGodsModItems.HADES_SCYTHE.get());
						tabData.m_246326_(MythicalGodsModItems.GUIDE_TO_THE_GODS.get());
					}).withSearchBar().m_257652_());
}
