// Stand-in for Minecraft 1.16.5's connection (stubs/ is not the game; see README): client and server share
// one process, so every message to a player's connection reaches the local client.
package net.minecraft.network;

public class NetworkManager {
}
