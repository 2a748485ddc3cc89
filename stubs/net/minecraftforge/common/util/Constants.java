// Stand-in for Forge 36's Constants (stubs/ is not Forge; see README).
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_STRING = 8;
    }
}
