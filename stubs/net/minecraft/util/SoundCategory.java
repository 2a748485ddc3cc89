// Stand-in for Minecraft 1.16.5's sound categories (stubs/ is not the game; see README).
package net.minecraft.util;

public enum SoundCategory {
    NEUTRAL, PLAYERS
}
