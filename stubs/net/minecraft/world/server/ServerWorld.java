// Stand-in for Minecraft 1.16.5's server world (stubs/ is not the game; see README): particles kept as text.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public final List<String> particles = new ArrayList<>();

    public int func_195598_a(BasicParticleType type, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) {
        particles.add(count + " " + type + " at " + x + " " + y + " " + z);
        // Returns the count; the game returns how many players it reached.
        return count;
    }
}
