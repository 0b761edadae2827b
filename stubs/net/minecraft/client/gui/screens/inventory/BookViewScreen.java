// Stand-in for Minecraft 1.20.1 (not the game): the book screen, showing the pages that BookAccess reads from a written
// book's tag (each a text component as JSON).
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BookViewScreen extends Screen {
	private final BookAccess bookAccess;

	public BookViewScreen(BookAccess bookAccess) {
		this.bookAccess = bookAccess;
	}

	public List<String> getPages() {
		return bookAccess.pages().stream().map(Component::getString).toList();
	}

	public record BookAccess(List<Component> pages) {
		public static BookAccess m_98308_(ItemStack stack) {
			if (stack.m_41720_() != Items.f_42615_ || stack.getTag() == null || !(stack.getTag().get("pages") instanceof ListTag pages))
				return new BookAccess(List.of());
			return new BookAccess(pages.stream().map(page -> (Component) Component.Serializer.fromJson(((StringTag) page).value())).toList());
		}
	}
}
