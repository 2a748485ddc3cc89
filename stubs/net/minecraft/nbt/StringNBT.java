// Stand-in for Minecraft 1.16.5's string tag (stubs/ is not the game; see README).
package net.minecraft.nbt;

public class StringNBT implements INBT {
    final String value;

    private StringNBT(String value) {
        this.value = value;
    }

    public static StringNBT func_229705_a_(String value) {
        return new StringNBT(value);
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public INBT copy() {
        return this;
    }
}
