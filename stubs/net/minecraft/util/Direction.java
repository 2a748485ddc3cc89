// Stand-in for Minecraft 1.16.5's block face; the mod only passes null (stubs/ is not the game; see README).
package net.minecraft.util;

public enum Direction {
}
