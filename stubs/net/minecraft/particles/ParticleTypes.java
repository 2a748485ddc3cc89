// Stand-in for Minecraft 1.16.5's particle registry (stubs/ is not the game; see README).
package net.minecraft.particles;

public class ParticleTypes {
    public static final BasicParticleType field_197632_y = new BasicParticleType("happy_villager");
}
