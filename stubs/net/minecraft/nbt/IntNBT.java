// Stand-in for Minecraft 1.16.5's int tag (stubs/ is not the game; see README).
package net.minecraft.nbt;

public class IntNBT implements INBT {
    final int value;

    IntNBT(int value) {
        this.value = value;
    }

    @Override
    public byte getId() {
        return 3;
    }

    @Override
    public INBT copy() {
        return this;
    }
}
