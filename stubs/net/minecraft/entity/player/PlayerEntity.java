// Stand-in for Minecraft 1.16.5's player (stubs/ is not the game; see README).
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    /** A player's server and client entities share one UUID. */
    public PlayerEntity(World world, String name, UUID uuid) {
        super(world, 20);
        this.uuid = uuid;
        func_200203_b(new StringTextComponent(name));
    }
}
