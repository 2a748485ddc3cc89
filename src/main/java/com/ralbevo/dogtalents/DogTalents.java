/*
 * Sets the mod up when the loader constructs it. The constructor registers the network channel at
 * once and hooks two lifecycle listeners on the mod event bus. Common setup then registers the
 * IDogData capability, with DogDataImpl::new as its default factory. Client setup registers the
 * key mappings.
 */
package com.ralbevo.dogtalents;

import com.ralbevo.dogtalents.capabilities.DogDataImpl;
import com.ralbevo.dogtalents.capabilities.IDogData;
import com.ralbevo.dogtalents.events.KeyMappingHandler;
import com.ralbevo.dogtalents.network.PacketHandler;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(DogTalents.MOD_ID)
public class DogTalents {
    public static final String MOD_ID = "dogtalents";

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Listeners are added during construction because the lifecycle events they handle are posted
     * after the constructor returns.
     */
    public DogTalents() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        eventBus.addListener(this::setup);
        eventBus.addListener(this::clientSetup);

        PacketHandler.register();

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("Dog Talent Tree: Initializing common setup...");
        // enqueueWork runs the capability registration on the main thread after the parallel setup
        // dispatch, not on a loader worker thread.
        event.enqueueWork(() -> {
            CapabilityManager.INSTANCE.register(IDogData.class, new Capability.IStorage<IDogData>() {
                @Override
                public INBT writeNBT(Capability<IDogData> capability, IDogData instance, Direction side) {
                    return null;
                }
                @Override
                public void readNBT(Capability<IDogData> capability, IDogData instance, Direction side, INBT nbt) {}
            }, DogDataImpl::new);
        });
    }

    /**
     * This event fires only on the physical client, so key mappings are never registered on a
     * dedicated server.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Dog Talent Tree: Initializing client setup...");
        KeyMappingHandler.register();
    }
}
