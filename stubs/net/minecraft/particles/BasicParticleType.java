// Stand-in for Minecraft 1.16.5's particle type (stubs/ is not the game; see README): a name, no rendering.
package net.minecraft.particles;

public class BasicParticleType {
    private final String name;

    public BasicParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
