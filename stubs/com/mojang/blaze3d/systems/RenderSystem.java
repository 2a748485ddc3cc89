// Stand-in for the game's render state (stubs/ is not the game; see README): no GL.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableTexture() {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableTexture() {
    }
}
