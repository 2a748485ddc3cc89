// Stand-in for Minecraft 1.16.5's attribute modifier (stubs/ is not the game; see README).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    final UUID id;
    final double amount;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
    }

    public enum Operation {
        ADDITION
    }
}
