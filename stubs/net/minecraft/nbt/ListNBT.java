// Stand-in for Minecraft 1.16.5's list tag (stubs/ is not the game; see README).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    /** getString: "" when that element is not a string. */
    public String func_150307_f(int index) {
        // An index out of range throws here; the game returns "".
        INBT tag = get(index);
        return tag instanceof StringNBT ? ((StringNBT) tag).value : "";
    }

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public INBT copy() {
        ListNBT copy = new ListNBT();
        for (INBT tag : this) {
            copy.add(tag.copy());
        }
        return copy;
    }
}
