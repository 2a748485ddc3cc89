/*
 * Attaches a new DogDataProvider under the key dogtalents:dog_data to each wolf entity as
 * capabilities are gathered. This is what lets the other handlers'
 * getCapability(DogDataProvider.DOG_DATA) lookups find data on wolves, while those lookups stay
 * empty for every other entity.
 */
package com.ralbevo.dogtalents.events;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dogtalents")
public class CapabilityEventHandler {
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof WolfEntity) {
            event.addCapability(
                    new ResourceLocation("dogtalents", "dog_data"),
                    new DogDataProvider()
            );
        }
    }
}
