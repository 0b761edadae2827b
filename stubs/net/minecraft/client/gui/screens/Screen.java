// Stand-in for Minecraft 1.20.1 (not the game): a screen; nothing is drawn.
package net.minecraft.client.gui.screens;

public class Screen {
}
