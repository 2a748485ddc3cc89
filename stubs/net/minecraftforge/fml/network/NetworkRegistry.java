// Stand-in for Forge 36's network registry (stubs/ is not Forge; see README): both sides are this process,
// so their protocol versions always match.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Ignores the versions; Forge checks them.
        return new SimpleChannel(name);
    }
}
