// Stand-in for Minecraft 1.16.5's packet buffer (stubs/ is not the game; see README): values are read back
// in the order written; a compound tag is copied, as bytes would be.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;

public class PacketBuffer {
    private final List<Object> values = new ArrayList<>();
    private int read;

    public PacketBuffer writeInt(int value) {
        values.add(value);
        return this;
    }

    public int readInt() {
        return (Integer) values.get(read++);
    }

    public PacketBuffer func_180714_a(String value) {
        // No length limit here; the game refuses strings longer than 32767.
        values.add(value);
        return this;
    }

    public String func_218666_n() {
        return (String) values.get(read++);
    }

    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        values.add(nbt == null ? null : nbt.copy());
        return this;
    }

    public CompoundNBT func_150793_b() {
        return (CompoundNBT) values.get(read++);
    }
}
