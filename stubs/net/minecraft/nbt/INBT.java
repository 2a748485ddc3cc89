// Stand-in for Minecraft 1.16.5's NBT tag (stubs/ is not the game; see README).
package net.minecraft.nbt;

public interface INBT {
    /** The tag type: 3 int, 8 string, 9 list, 10 compound. */
    byte getId();

    INBT copy();
}
