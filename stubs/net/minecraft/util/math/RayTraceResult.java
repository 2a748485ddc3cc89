// Stand-in for Minecraft 1.16.5's crosshair target (stubs/ is not the game; see README).
package net.minecraft.util.math;

public abstract class RayTraceResult {
}
