// Stand-in for Minecraft 1.16.5's text colours (stubs/ is not the game; see README).
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'), YELLOW('e'), GRAY('7'), GOLD('6'), RED('c');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
