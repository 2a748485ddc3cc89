// Stand-in for Minecraft 1.16.5's damage source (stubs/ is not the game; see README).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final Entity trueSource;
    private final boolean fireDamage;

    public DamageSource(Entity trueSource, boolean fireDamage) {
        this.trueSource = trueSource;
        this.fireDamage = fireDamage;
    }

    /** getTrueSource: the killer, or null. */
    public Entity func_76346_g() {
        return trueSource;
    }

    public boolean func_76347_k() {
        return fireDamage;
    }
}
