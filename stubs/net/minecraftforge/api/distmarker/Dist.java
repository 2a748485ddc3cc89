// Stand-in for Forge 36's sides (stubs/ is not Forge; see README).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
