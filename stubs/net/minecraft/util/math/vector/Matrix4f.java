// Stand-in for Minecraft 1.16.5's matrix (stubs/ is not the game; see README): nothing is rendered.
package net.minecraft.util.math.vector;

public class Matrix4f {
}
