// Stand-in for Minecraft 1.16.5's button (stubs/ is not the game; see README).
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class Button {
    /** active: only an active button can be pressed. */
    public boolean field_230693_o_ = true;
    private final int x, y, width, height;
    private final ITextComponent message;
    private final IPressable onPress;
    private final ITooltip onTooltip;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction, ITooltip onTooltip) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = title;
        this.onPress = pressedAction;
        this.onTooltip = onTooltip;
    }

    public ITextComponent func_230458_i_() {
        return message;
    }

    public void func_230930_b_() {
        onPress.onPress(this);
    }

    /**
     * Tests only the rectangle, whereas the game's widget also requires the button to be active
     * and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void renderToolTip(MatrixStack matrixStack, int mouseX, int mouseY) {
        onTooltip.onTooltip(this, matrixStack, mouseX, mouseY);
    }

    public interface IPressable {
        void onPress(Button button);
    }

    public interface ITooltip {
        void onTooltip(Button button, MatrixStack matrixStack, int mouseX, int mouseY);
    }
}
