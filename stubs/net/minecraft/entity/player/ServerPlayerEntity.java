// Stand-in for Minecraft 1.16.5's server-side player (stubs/ is not the game; see README): chat lines
// are kept in a list.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler();
    public final List<String> chat = new ArrayList<>();

    public ServerPlayerEntity(ServerWorld world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        // Stored as text; the game sends a packet to the client.
        chat.add(message.getString());
    }
}
