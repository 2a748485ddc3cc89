// Stand-in for Minecraft 1.16.5's attribute registry (stubs/ is not the game; see README).
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute();
}
