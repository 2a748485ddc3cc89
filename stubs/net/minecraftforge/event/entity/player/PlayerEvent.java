// Stand-in for Forge 36's player events (stubs/ is not Forge; see README).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(PlayerEntity player) {
        super(player);
    }

    public PlayerEntity getPlayer() {
        return (PlayerEntity) getEntity();
    }

    /** Posted when a player starts tracking an entity. */
    public static class StartTracking extends PlayerEvent {
        private final Entity target;

        public StartTracking(PlayerEntity player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
