// Stand-in for Minecraft 1.16.5's world (stubs/ is not the game; see README): entities by id, and sounds
// kept as text instead of played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<String> sounds = new ArrayList<>();

    /** addEntity: a cancelled EntityJoinWorldEvent keeps the entity out. */
    public boolean func_217376_c(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity))) {
            return false;
        }
        entities.put(entity.func_145782_y(), entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        return entities.get(id);
    }

    public <T extends Entity> List<T> func_217357_a(Class<T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && box.intersects(entity.func_174813_aQ())) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public PlayerEntity getPlayerByUuid(UUID id) {
        for (Entity entity : entities.values()) {
            if (entity instanceof PlayerEntity && entity.func_110124_au().equals(id)) {
                return (PlayerEntity) entity;
            }
        }
        return null;
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
        // Only the sound and its position are kept as text, and the player, category, volume and
        // pitch are ignored, whereas the game plays the sound with them.
        sounds.add(sound + " at " + x + " " + y + " " + z);
    }
}
