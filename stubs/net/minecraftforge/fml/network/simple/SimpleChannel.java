// Stand-in for Forge 36's message channel (stubs/ is not Forge; see README): client and server are this
// process, so a message is encoded, decoded and handled at once.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    public final ResourceLocation name;
    private final Map<Class<?>, MessageType<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder,
            Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored and messages are keyed by class, unlike Forge, which writes the
        // index as each message's discriminator.
        messages.put(messageType, new MessageType<>(encoder, decoder, handler));
    }

    /** To the local client, which every player's connection leads to here. */
    public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
        // The manager is ignored and the handler runs at once on this thread, whereas Forge sends
        // the message over that connection.
        deliver(message, direction, null);
    }

    /** To the server, as sent by the local client's player there. */
    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.func_71410_x().serverPlayer);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayerEntity sender) {
        MessageType<M> type = (MessageType<M>) messages.get(message.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        }
        PacketBuffer buffer = new PacketBuffer();
        type.encoder.accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        type.handler.accept(type.decoder.apply(buffer), () -> context);
    }

    private static final class MessageType<M> {
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageType(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }
}
