// Stand-in for Minecraft 1.16.5's wolf (stubs/ is not the game; see README): tameable, no AI.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class WolfEntity extends LivingEntity {
    private UUID ownerId;

    public WolfEntity(World world) {
        super(world, 20);
    }

    public boolean func_70909_n() {
        return ownerId != null;
    }

    /** getOwner: the owner as found in this wolf's world, or null. */
    public LivingEntity func_70902_q() {
        return ownerId == null ? null : field_70170_p.getPlayerByUuid(ownerId);
    }

    public void func_193101_c(PlayerEntity player) {
        this.ownerId = player.func_110124_au();
    }
}
