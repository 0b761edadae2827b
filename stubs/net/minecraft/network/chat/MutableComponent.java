// Stand-in for Minecraft 1.20.1 (not the game): a component that takes styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Keeps styles as a bare list, with no siblings or translation arguments.
 */
public record MutableComponent(String text, String key, List<ChatFormatting> styles) implements Component {
	MutableComponent(String text, String key) {
		this(text, key, new ArrayList<>());
	}

	public MutableComponent m_130940_(ChatFormatting style) {
		styles.add(style);
		return this;
	}

	@Override
	public String getString() {
		return key != null ? Language.getOrDefault(key) : text;
	}
}
