// Stand-in for Minecraft 1.16.5's compound tag (stubs/ is not the game; see README).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) {
        tags.put(key, new IntNBT(value));
    }

    /** getInt: 0 when the key is missing or not an int. */
    public int func_74762_e(String key) {
        INBT tag = tags.get(key);
        return tag instanceof IntNBT ? ((IntNBT) tag).value : 0;
    }

    public void func_218657_a(String key, INBT tag) {
        tags.put(key, tag);
    }

    public INBT get(String key) {
        return tags.get(key);
    }

    /** getList: empty when the key is missing, not a list, or holds another type than {@code type}. */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        if (tag instanceof ListNBT && ((ListNBT) tag).stream().allMatch(t -> t.getId() == type)) {
            return (ListNBT) tag;
        }
        return new ListNBT();
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }
}
