// Stand-in for Minecraft 1.16.5's font (stubs/ is not the game; see README): 6 pixels a character.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
