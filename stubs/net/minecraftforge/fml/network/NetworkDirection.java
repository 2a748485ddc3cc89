// Stand-in for Forge 36's network directions (stubs/ is not Forge; see README).
package net.minecraftforge.fml.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT,
    PLAY_TO_SERVER
}
