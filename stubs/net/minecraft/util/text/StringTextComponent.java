// Stand-in for Minecraft 1.16.5's plain text component (stubs/ is not the game; see README).
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private TextFormatting color;

    public StringTextComponent(String text) {
        this.text = text;
    }

    /** mergeStyle: the same text in that colour. */
    public StringTextComponent func_240699_a_(TextFormatting color) {
        this.color = color;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    /** The text as drawn: its colour's formatting code, then the text. */
    @Override
    public String toString() {
        // The game's toString gives a debug form, not the colour code and text.
        return color == null ? text : color + text;
    }
}
