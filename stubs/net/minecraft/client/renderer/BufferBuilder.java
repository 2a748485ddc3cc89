// Stand-in for Minecraft 1.16.5's vertex buffer (stubs/ is not the game; see README): keeps nothing.
package net.minecraft.client.renderer;

import net.minecraft.util.math.vector.Matrix4f;

public class BufferBuilder {
    public void func_181668_a(int mode, Object format) {
    }

    public BufferBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    public BufferBuilder func_227885_a_(float red, float green, float blue, float alpha) {
        return this;
    }

    public void func_181675_d() {
    }
}
