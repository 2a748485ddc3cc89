// Stand-in for Minecraft 1.16.5's screen (stubs/ is not the game; see README): widgets, clicks and tooltips
// work; the text drawn is kept in drawnText, and all other drawing does nothing.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
    public int field_230708_k_;
    public int field_230709_l_;
    protected Minecraft field_230706_i_;
    protected FontRenderer field_230712_o_;
    public final List<Button> buttons = new ArrayList<>();
    public final List<String> drawnText = new ArrayList<>();

    /**
     * The title is dropped here; the game keeps it as the screen's title.
     */
    protected Screen(ITextComponent title) {
    }

    /** init at a size: the widgets are built anew. */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = new FontRenderer();
        field_230708_k_ = width;
        field_230709_l_ = height;
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected <T extends Button> T func_230480_a_(T button) {
        buttons.add(button);
        return button;
    }

    /** render: each button's text, and the tooltip of the one under the mouse. */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Button button : buttons) {
            drawnText.add(button.func_230458_i_().toString());
            if (button.isMouseOver(mouseX, mouseY)) {
                button.renderToolTip(matrixStack, mouseX, mouseY);
            }
        }
    }

    /** mouseClicked: an active button under the mouse is pressed. */
    public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
        for (Button button : buttons) {
            if (button.field_230693_o_ && button.isMouseOver(mouseX, mouseY)) {
                button.func_230930_b_();
                return true;
            }
        }
        return false;
    }

    public void func_230446_a_(MatrixStack matrixStack) {
    }

    public void func_243308_b(MatrixStack matrixStack, List<ITextComponent> lines, int mouseX, int mouseY) {
        for (ITextComponent line : lines) {
            drawnText.add(line.toString());
        }
    }

    public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int color) {
    }

    public void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        drawnText.add(text);
    }

    public void func_238476_c_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        drawnText.add(text);
    }

    public void func_238474_b_(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height) {
    }
}
