// Stand-in for Minecraft 1.16.5's attribute of one entity (stubs/ is not the game; see README).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void func_188479_b(UUID id) {
        modifiers.remove(id);
    }

    /** applyPersistentModifier: as in the game, a second modifier with the same id is refused. */
    public void func_233769_c_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** getValue: the base plus every ADDITION modifier. */
    public double func_111126_e() {
        // Not clamped to the attribute's range, unlike the game.
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            value += modifier.amount;
        }
        return value;
    }
}
