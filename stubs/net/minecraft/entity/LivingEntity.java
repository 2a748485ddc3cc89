// Stand-in for Minecraft 1.16.5's living entity (stubs/ is not the game; see README): health and the
// MAX_HEALTH attribute.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private final ModifiableAttributeInstance maxHealth;
    private float health;

    public LivingEntity(World world, double maxHealth) {
        super(world);
        this.maxHealth = new ModifiableAttributeInstance(maxHealth);
        this.health = (float) maxHealth;
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) maxHealth.func_111126_e();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    /** heal: never above max health. */
    public void func_70691_i(float amount) {
        // This also heals at 0 health, which the game skips.
        func_70606_j(health + amount);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attribute == Attributes.field_233818_a_ ? maxHealth : null;
    }
}
