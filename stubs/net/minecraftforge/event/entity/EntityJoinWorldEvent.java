// Stand-in for Forge 36's EntityJoinWorldEvent (stubs/ is not Forge; see README).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity) {
        super(entity);
    }
}
