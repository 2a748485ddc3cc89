// Stand-in for Forge 36's living entity event (stubs/ is not Forge; see README).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public LivingEvent(LivingEntity entity) {
        super(entity);
    }

    public LivingEntity getEntityLiving() {
        return (LivingEntity) getEntity();
    }
}
