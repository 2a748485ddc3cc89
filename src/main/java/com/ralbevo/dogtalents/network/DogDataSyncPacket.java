/*
 * Carries one wolf's progress (experience, level, talent points and unlocked talent ids) from the
 * server to a client as an entity id plus an NBT compound. The server builds and sends it after a
 * talent unlock. On the client, handle copies each value into the wolf's capability and refreshes
 * an open TalentTreeScreen. encode and decode must write and read the two fields in the same
 * order.
 */
package com.ralbevo.dogtalents.network;

import com.ralbevo.dogtalents.capabilities.DogDataImpl;
import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.capabilities.IDogData;
import com.ralbevo.dogtalents.client.gui.TalentTreeScreen;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class DogDataSyncPacket {
    private final int dogEntityId;
    private final CompoundNBT data;

    public DogDataSyncPacket(int dogEntityId, CompoundNBT data) {
        this.dogEntityId = dogEntityId;
        this.data = data;
    }

    /**
     * The int id is written first and the compound second; decode reads them back in this same
     * order.
     */
    public static void encode(DogDataSyncPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.dogEntityId);
        buf.func_150786_a(msg.data);
    }

    public static DogDataSyncPacket decode(PacketBuffer buf) {
        return new DogDataSyncPacket(buf.readInt(), buf.func_150793_b());
    }

    public static void handle(DogDataSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Only a copy sent by the server is applied; the client classes below are not on a server.
        if (ctx.get().getDirection() != NetworkDirection.PLAY_TO_CLIENT) return;
        ctx.get().enqueueWork(() -> {
            // If the id does not resolve to a wolf in the client's world, for example because the
            // wolf is not loaded there, nothing is applied and the screen is left alone.
            Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(msg.dogEntityId);
            if (e instanceof WolfEntity) {
                e.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
                    // Values are copied only into the DogDataImpl implementation; any other
                    // implementation is left as it was.
                    if (cap instanceof DogDataImpl) {
                        CompoundNBT nbt = msg.data;
                        cap.setExperience(nbt.func_74762_e("experience"));
                        cap.setLevel(nbt.func_74762_e("level"));
                        cap.setTalentPoints(nbt.func_74762_e("talentPoints"));
                        // The key names and the string tag type must match what the sender wrote;
                        // UnlockTalentPacket writes these same four keys.
                        ListNBT talents = nbt.func_150295_c("unlockedTalents", Constants.NBT.TAG_STRING);
                        // The local set is emptied and then refilled one entry at a time, so it
                        // ends up holding the received list rather than a merge with older
                        // entries.
                        cap.getUnlockedTalents().clear();
                        for (int i = 0; i < talents.size(); i++) {
                            cap.unlockTalent(talents.func_150307_f(i));
                        }
                    }
                });
                // An open talent screen is rebuilt so that its buttons show the new data.
                Screen screen = Minecraft.func_71410_x().field_71462_r;
                if (screen instanceof TalentTreeScreen) {
                    screen.func_231158_b_(Minecraft.func_71410_x(), screen.field_230708_k_, screen.field_230709_l_);
                }
            }
        });
        // This runs straight after the work is queued; the queued work itself runs later on the
        // game thread.
        ctx.get().setPacketHandled(true);
    }
}
