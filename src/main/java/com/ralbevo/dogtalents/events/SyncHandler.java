/*
 * When a server player starts tracking a wolf, writes the wolf's experience, level, talent points
 * and unlocked talents into NBT and sends it to that player only. This way a newly tracking client
 * gets the state without waiting for a kill. The layout duplicates the one in ExperienceHandler,
 * so a key change must be made in both places.
 */
package com.ralbevo.dogtalents.events;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.network.DogDataSyncPacket;
import com.ralbevo.dogtalents.network.PacketHandler;

import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dogtalents")
public class SyncHandler {
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Both early returns protect the casts below, and they skip tracking by non-server
        // players.
        if (!(event.getTarget() instanceof WolfEntity)) return;
        if (!(event.getPlayer() instanceof ServerPlayerEntity)) return;

        WolfEntity wolf = (WolfEntity) event.getTarget();
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();

        wolf.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74768_a("experience", cap.getExperience());
            nbt.func_74768_a("level", cap.getLevel());
            nbt.func_74768_a("talentPoints", cap.getTalentPoints());
            // Talents are written in the iteration order of getUnlockedTalents, and an empty
            // collection still stores an empty list under the key.
            ListNBT talents = new ListNBT();
            for (String talent : cap.getUnlockedTalents()) {
                talents.add(StringNBT.func_229705_a_(talent));
            }
            nbt.func_218657_a("unlockedTalents", talents);
            // The packet carries the wolf's func_145782_y value alongside the NBT so the data can
            // be matched to this wolf.
            PacketHandler.sendToClient(new DogDataSyncPacket(wolf.func_145782_y(), nbt), player);
        });
    }
}
