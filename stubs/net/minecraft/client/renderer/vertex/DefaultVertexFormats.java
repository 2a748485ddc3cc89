// Stand-in for Minecraft 1.16.5's vertex formats (stubs/ is not the game; see README).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final Object field_181706_f = "position_color";
}
