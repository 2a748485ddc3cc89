// Stand-in for the game's matrix stack (stubs/ is not the game; see README): no transforms.
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Matrix4f;

public class MatrixStack {
    private final Entry last = new Entry();

    public Entry func_227866_c_() {
        return last;
    }

    public static class Entry {
        private final Matrix4f matrix = new Matrix4f();

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
