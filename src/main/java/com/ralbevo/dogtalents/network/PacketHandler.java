/*
 * Sets up the mod's single network channel and gives it the two packet types and two send helpers.
 * register must run before either packet is sent, because it binds each class to its codec and
 * handler. Every packet is sent through INSTANCE, either to one player or to the server.
 */
package com.ralbevo.dogtalents.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Client and server both accept the other side only when its version string equals this one,
     * so changing it makes builds with different values refuse to connect.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("dogtalents", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Each registration takes the next id, so DogDataSyncPacket gets 0 and UnlockTalentPacket gets
     * 1. Both sides must register in the same order for these ids to match.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.registerMessage(packetId++, DogDataSyncPacket.class,
            DogDataSyncPacket::encode,
            DogDataSyncPacket::decode,
            DogDataSyncPacket::handle);
        INSTANCE.registerMessage(packetId++, UnlockTalentPacket.class,
            UnlockTalentPacket::encode,
            UnlockTalentPacket::decode,
            UnlockTalentPacket::handle);
    }

    public static void sendToClient(Object pkt, ServerPlayerEntity serverPlayer) {
        // Sends only to the one given player, not to everyone tracking the wolf.
        INSTANCE.sendTo(pkt, serverPlayer.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void sendToServer(Object pkt) {
        INSTANCE.sendToServer(pkt);
    }
}
