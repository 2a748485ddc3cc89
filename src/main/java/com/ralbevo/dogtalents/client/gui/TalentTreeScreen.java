/*
 * Shows one wolf's talent tree as a panel with a fixed root node and two child nodes that require
 * it. Setup builds one button per node, taking its colour, tooltip and active state from the
 * wolf's IDogData at that moment. Drawing reads the data again on every frame for the connection
 * lines, level title, XP bar, hearts and point count. A click sends a packet that names the wolf
 * and the node.
 */
package com.ralbevo.dogtalents.client.gui;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.capabilities.IDogData;
import com.ralbevo.dogtalents.events.ExperienceHandler;
import com.ralbevo.dogtalents.network.PacketHandler;
import com.ralbevo.dogtalents.network.UnlockTalentPacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.opengl.GL11;

public class TalentTreeScreen extends Screen {
    private final WolfEntity wolf;
    /**
     * Nodes are kept in list order. Every parentId must name a node in this list, because the
     * tooltip uses findNode's result without a null check.
     */
    private final List<TalentNode> nodes = new ArrayList<>();


    public TalentTreeScreen(WolfEntity wolf) {
        super(new StringTextComponent("Dog Talents - " + wolf.func_200200_C_().getString()));
        this.wolf = wolf;


        // Node x and y are offsets from the screen centre. The root sits at the centre, and each
        // child sits 60 to the left or right and 50 below it.
        nodes.add(new TalentNode("health_boost", "Health Boost", "Increases max health by 5 hearts.", 0, 0));
        nodes.add(new TalentNode("looting", "Looting", "Increases loot drops from kills.", -60, 50, "health_boost"));
        nodes.add(new TalentNode("fire_resistance", "Fire Resistance", "Immunity to fire and lava.", 60, 50, "health_boost"));
    }

    private static final ResourceLocation GUI_ICONS = new ResourceLocation("textures/gui/icons.png");

    /**
     * With one point and nothing unlocked, health_boost is yellow and active. Looting and
     * fire_resistance are gray and inactive, because their parent is still locked. With no
     * capability, every button is gray and inactive.
     */
    @Override
    protected void func_231160_c_() {
        int centerX = this.field_230708_k_ / 2;
        int centerY = this.field_230709_l_ / 2;

        // Button states are computed once per init; a sync for the wolf rebuilds the open screen, so
        // colours and tooltips follow the data.
        IDogData cap = this.wolf.getCapability(DogDataProvider.DOG_DATA).orElse(null);


        for (TalentNode node : this.nodes) {
            boolean unlocked = cap != null && cap.hasTalent(node.id);
            boolean canUnlock = cap != null && cap.getTalentPoints() > 0 && !unlocked && (node.parentId == null || cap.hasTalent(node.parentId));

            TextFormatting color = unlocked ? TextFormatting.GREEN : (canUnlock ? TextFormatting.YELLOW : TextFormatting.GRAY);
            ITextComponent buttonText = new StringTextComponent(node.name).func_240699_a_(color);

            // The tooltip keeps the unlocked flag and cap from when the button was built, but it
            // checks the parent's unlock again on each hover. It adds at most one status line,
            // tested in order: unlocked, missing parent, zero points. A locked node whose parent
            // is met and which has points free shows no status line.
            Button.ITooltip tooltip = (button, matrixStack, mouseX, mouseY) -> {
                List<ITextComponent> textList = new ArrayList<>();
                textList.add(new StringTextComponent(node.name).func_240699_a_(TextFormatting.GOLD));
                textList.add(new StringTextComponent(node.description).func_240699_a_(TextFormatting.GRAY));

                if (unlocked) {
                    textList.add(new StringTextComponent("Unlocked").func_240699_a_(TextFormatting.GREEN));
                } else if (node.parentId != null && cap != null && !cap.hasTalent(node.parentId)) {
                    textList.add(new StringTextComponent("Requires " + findNode(node.parentId).name).func_240699_a_(TextFormatting.RED));
                } else if (cap != null && cap.getTalentPoints() == 0) {
                    textList.add(new StringTextComponent("Needs Talent Point").func_240699_a_(TextFormatting.RED));
                }
                this.func_243308_b(matrixStack, textList, mouseX, mouseY);
            };

            // Only a button that canUnlock allows is active; its click sends a request, the server
            // decides whether the unlock happens, and its sync rebuilds this screen.
            this.func_230480_a_(new Button(
                    centerX + node.x - 50, centerY + node.y - 10, 100, 20,
                    buttonText,
                    btn -> PacketHandler.sendToServer(new UnlockTalentPacket(this.wolf.func_145782_y(), node.id)),
                    tooltip
            )).field_230693_o_ = canUnlock;
        }
    }

    /**
     * Draws in layers: background, then a 2-pixel white border and a dark 260 by 180 panel, then
     * lines, then buttons, then text. When field_230708_k_ is 400, startX is (400 - 260) / 2 = 70.
     */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack); // renderBackground

        int panelWidth = 260;
        int panelHeight = 180;
        int startX = (this.field_230708_k_ - panelWidth) / 2;
        int startY = (this.field_230709_l_ - panelHeight) / 2;
        int centerX = this.field_230708_k_ / 2;
        int centerY = this.field_230709_l_ / 2;

        func_238467_a_(matrixStack, startX - 2, startY - 2, startX + panelWidth + 2, startY + panelHeight + 2, 0xFFFFFFFF);
        func_238467_a_(matrixStack, startX, startY, startX + panelWidth, startY + panelHeight, 0xFF222222);

        // The capability is fetched again on every frame, so line colours, title, bar and points
        // track the current data.
        IDogData cap = this.wolf.getCapability(DogDataProvider.DOG_DATA).orElse(null);

        // Lines are drawn before the buttons so the buttons cover their ends. A line turns green
        // once its parent is unlocked, whether or not the child is.
        for (TalentNode node : this.nodes) {
            if (node.parentId != null) {
                TalentNode parent = findNode(node.parentId);
                if (parent != null) {
                    boolean parentUnlocked = cap != null && cap.hasTalent(parent.id);
                    drawConnection(matrixStack, centerX + parent.x, centerY + parent.y, centerX + node.x, centerY + node.y, parentUnlocked);
                }
            }
        }


        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);


        if (cap != null) {
            String titleStr = this.wolf.func_200200_C_().getString() + " (Level " + cap.getLevel() + ")";
            func_238471_a_(matrixStack, this.field_230712_o_, titleStr, centerX, startY + 10, 0xFFFFAA00);

            renderXPBar(matrixStack, centerX - 91, startY + 155, cap);


            renderHealth(matrixStack, startX + 10, startY + 25);

            String pointsText = "Available Points: " + cap.getTalentPoints();
            // The points text is right-aligned to end 10 pixels inside the panel's right edge,
            // using the width returned by func_78256_a.
            func_238476_c_(matrixStack, this.field_230712_o_, pointsText, startX + panelWidth - this.field_230712_o_.func_78256_a(pointsText) - 10, startY + 25, 0xFF00AA00);
        }
    }

    /**
     * Fills the bar by progress between this level's threshold and the next level's, both taken
     * from ExperienceHandler.getXpForLevel. For thresholds 100 and 250 and experience 175, the
     * relative value is 75 of 150, progress is 0.5 and barWidth is 91. A zero range gives a
     * progress of 0. A width of zero or less draws only the empty strip.
     */
    private void renderXPBar(MatrixStack matrixStack, int x, int y, IDogData cap) {
        this.field_230706_i_.func_110434_K().func_110577_a(GUI_ICONS);

        int currentXp = cap.getExperience();
        int level = cap.getLevel();

        int prevLevelXp = ExperienceHandler.getXpForLevel(level);
        int nextLevelXp = ExperienceHandler.getXpForLevel(level + 1);
        int range = nextLevelXp - prevLevelXp;
        int relativeXp = currentXp - prevLevelXp;

        float progress = range > 0 ? (float) relativeXp / range : 0;
        int barWidth = (int)(progress * 182);

        func_238474_b_(matrixStack, x, y, 0, 64, 182, 5);
        if (barWidth > 0) {
            func_238474_b_(matrixStack, x, y, 0, 69, barWidth, 5);
        }


        String xpText = currentXp + " / " + nextLevelXp + " XP";
        func_238471_a_(matrixStack, this.field_230712_o_, xpText, x + 91, y - 10, 0xFFDDDDDD);
    }
    /**
     * Draws one heart per two points of maxHealth, rounded up, with ten hearts to a row. A heart
     * is full while i * 2 + 1 is below health, and half when that value equals health rounded up.
     * With maxHealth 20 and health 7, hearts 0 to 2 are full, heart 3 is half, and hearts 4 to 9
     * stay empty.
     */
    private void renderHealth(MatrixStack matrixStack, int x, int y) {
        this.field_230706_i_.func_110434_K().func_110577_a(GUI_ICONS);
        float health = this.wolf.func_110143_aJ();
        float maxHealth = this.wolf.func_110138_aP();

        for (int i = 0; i < (int)Math.ceil(maxHealth / 2.0); ++i) {
            int row = i / 10;
            int col = i % 10;
            int heartX = x + col * 8;
            int heartY = y + row * 9;

            func_238474_b_(matrixStack, heartX, heartY, 16, 0, 9, 9);

            if (i * 2 + 1 < health) {
                func_238474_b_(matrixStack, heartX, heartY, 52, 0, 9, 9);
            } else if (i * 2 + 1 == (int)Math.ceil(health)) {
                func_238474_b_(matrixStack, heartX, heartY, 61, 0, 9, 9);
            }
        }
    }

    /**
     * Draws the line as a flat quad 3 pixels wide, green when isUnlocked and gray otherwise.
     * Texturing is off and blending on while it draws, and texturing is restored afterwards.
     */
    private void drawConnection(MatrixStack matrixStack, int x1, int y1, int x2, int y2, boolean isUnlocked) {
        RenderSystem.disableTexture();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        BufferBuilder bufferbuilder = Tessellator.func_178181_a().func_178180_c();
        // The four vertices below form one thick line.
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

        float thickness = 1.5f;
        float dx = x2 - x1;
        float dy = y2 - y1;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Normalising divides by the length, so two endpoints at the same spot draw nothing.
        if (len == 0) return;
        dx /= len; dy /= len;
        // The offset is perpendicular to the line, at half the width on each side. From (0,0) to
        // (-60,50), the length is about 78.1, the unit direction is about (-0.768, 0.640), and the
        // offset is about (-0.96, -1.15).
        float ox = -dy * thickness;
        float oy = dx * thickness;

        float r = isUnlocked ? 0f : 0.5f;
        float g = isUnlocked ? 0.8f : 0.5f;
        float b = isUnlocked ? 0.0f : 0.5f;

        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        bufferbuilder.func_227888_a_(matrix, x1 + ox, y1 + oy, 0).func_227885_a_(r, g, b, 1.0f).func_181675_d();
        bufferbuilder.func_227888_a_(matrix, x1 - ox, y1 - oy, 0).func_227885_a_(r, g, b, 1.0f).func_181675_d();
        bufferbuilder.func_227888_a_(matrix, x2 - ox, y2 - oy, 0).func_227885_a_(r, g, b, 1.0f).func_181675_d();
        bufferbuilder.func_227888_a_(matrix, x2 + ox, y2 + oy, 0).func_227885_a_(r, g, b, 1.0f).func_181675_d();

        Tessellator.func_178181_a().func_78381_a();
        RenderSystem.enableTexture();
    }

    private TalentNode findNode(String id) {
        return this.nodes.stream().filter(n -> n.id.equals(id)).findFirst().orElse(null);
    }

    /**
     * One tree node: an id used in packets and capability checks, a display name and description,
     * an offset from the screen centre, and a parent id that is null for a root.
     */
    private static class TalentNode {
        final String id, name, description;
        final int x, y;
        final String parentId;

        TalentNode(String id, String name, String description, int x, int y) {
            this(id, name, description, x, y, null);
        }

        TalentNode(String id, String name, String description, int x, int y, String parentId) {
            this.id = id; this.name = name; this.description = description;
            this.x = x; this.y = y;
            this.parentId = parentId;
        }
    }
}
