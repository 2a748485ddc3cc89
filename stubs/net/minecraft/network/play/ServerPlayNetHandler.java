// Stand-in for Minecraft 1.16.5's server side of a player's connection (stubs/ is not the game; see README).
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    public final NetworkManager field_147371_a = new NetworkManager();
}
