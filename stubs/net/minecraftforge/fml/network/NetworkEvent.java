// Stand-in for Forge 36's network event (stubs/ is not Forge; see README): one process, one thread.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayerEntity sender;

        /** The sender is the server player who sent the message, null on the client. */
        public Context(NetworkDirection direction, ServerPlayerEntity sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public void enqueueWork(Runnable runnable) {
            // Runs now; Forge queues it for the main thread.
            runnable.run();
        }

        public ServerPlayerEntity getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
