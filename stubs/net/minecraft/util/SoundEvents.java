// Stand-in for Minecraft 1.16.5's sound registry (stubs/ is not the game; see README).
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187604_bf = new SoundEvent("entity.experience_orb.pickup");
    public static final SoundEvent field_187802_ec = new SoundEvent("entity.player.levelup");
}
