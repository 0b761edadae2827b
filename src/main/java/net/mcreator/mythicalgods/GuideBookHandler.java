/*
 * On the client, a right-click with the guide item opens a read-only book built in memory, and the
 * event is cancelled so the item's normal use does not also run. createGuideBook fills a
 * written-book stack with a title, an author and a page list, and addPage appends one serialized
 * page per call. The pages appear in the order the addPage calls are made.
 */
package net.mcreator.mythicalgods;

import net.mcreator.mythicalgods.item.GuideToTheGodsItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GuideBookHandler {

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();

        // Clicks with any other item return here untouched and keep their normal handling.
        if (!(stack.m_41720_() instanceof GuideToTheGodsItem)) return;
        // In single-player the integrated server posts the same click on its own thread; only the
        // client opens the screen.
        if (!event.getLevel().m_5776_()) return;

        // A new stack is built on every click, so edits to the page text show up the next time the
        // book is opened.
        ItemStack book = createGuideBook();

        Minecraft.m_91087_().m_91152_(
                new BookViewScreen(BookViewScreen.BookAccess.m_98308_(book))
        );

        // Cancelling marks the click as handled, so later listeners and the item's own use see it
        // as already handled.
        event.setCanceled(true);
    }

    // Builds a written book in memory so it can be shown without giving the player an item
    private static ItemStack createGuideBook() {
        ItemStack book = new ItemStack(Items.f_42615_);

        book.m_41784_().m_128359_("title", "Guide to the Gods");
        book.m_41784_().m_128359_("author", "Mythical Gods");
        book.m_41784_().m_128379_("resolved", true);

        ListTag pages = new ListTag();

        // The § pairs are Minecraft formatting codes (§6 picks a colour, §l bold, §r reset). Java
        // strips the text block's shared indentation, and the closing quotes sit on the last text
        // line, so no trailing newline is added.
        addPage(pages, """
        §6§lMYTHICAL GODS§r

        The gods have descended upon the Minecraft world.

        Defeat each god to claim their legendary weapon.

        §8Turn the page to discover the gods.""");

        addPage(pages, """
        §e§lZEUS§r
        §7King of Olympus§r

        Master of thunder, lightning and storms.

        §6REWARD§r
        Thunderbolt of Zeus""");

        addPage(pages, """
        §b§lPOSEIDON§r
        §7God of the Seas§r

        Commands the oceans and devastating tidal attacks.

        §6REWARD§r
        Trident of Poseidon""");

        addPage(pages, """
        §5§lHADES§r
        §7God of the Underworld§r

        Commands souls, darkness and the undead.

        §6REWARD§r
        Scythe of the Underworld""");

        addPage(pages, """
        §c§lARES§r
        §7God of War§r

        A brutal close-range fighter built for overwhelming force.

        §6REWARD§r
        Blade of War""");

        addPage(pages, """
        §f§lATHENA§r
        §7Goddess of Wisdom§r

        Uses precision, defence and tactical attacks.

        §6REWARD§r
        Aegis of Athena""");

        addPage(pages, """
        §6§lAPOLLO§r
        §7God of the Sun§r

        A ranged fighter who channels the power of the sun.

        §6REWARD§r
        Bow of Apollo""");

        addPage(pages, """
        §6§lCOMING SOON§r

        Artemis

        Aphrodite

        Demeter

        Dionysus

        Hephaestus

        Hermes""");

        // The list is attached only after every page has been added to it.
        book.m_41784_().m_128365_("pages", pages);

        return book;
    }

    // Written book pages are stored as serialized text components
    private static void addPage(ListTag pages, String text) {
        // Each page is wrapped as a plain text component and stored in its JSON string form, one
        // StringTag per page.
        String json = Component.Serializer.m_130703_(Component.m_237113_(text));
        pages.add(StringTag.m_129297_(json));
    }
}
