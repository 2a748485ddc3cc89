// Stand-in for Minecraft 1.16.5's attribute (stubs/ is not the game; see README).
package net.minecraft.entity.ai.attributes;

public class Attribute {
}
