/*
 * Handles a client's request to spend a talent point on a wolf, with the whole check-and-apply
 * step done on the server. The handler finds the wolf, checks it against the sender, spends one
 * point and records the talent. It then plays a sound, sends the full updated data back to that
 * player as a DogDataSyncPacket and applies any immediate effect of the talent.
 */
package com.ralbevo.dogtalents.network;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.capabilities.IDogData;
import com.ralbevo.dogtalents.events.AttributeHandler;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.fml.network.NetworkEvent;

public class UnlockTalentPacket {
    private final int dogEntityId;
    private final String talentId;

    public UnlockTalentPacket(int dogEntityId, String talentId) {
        this.dogEntityId = dogEntityId;
        this.talentId = talentId;
    }

    public static void encode(UnlockTalentPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.dogEntityId);
        buf.func_180714_a(msg.talentId);
    }

    public static UnlockTalentPacket decode(PacketBuffer buf) {
        return new UnlockTalentPacket(buf.readInt(), buf.func_218666_n());
    }

    public static void handle(UnlockTalentPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The sender is present only when the packet arrives on the server, so a copy received
            // on a client does nothing.
            ServerPlayerEntity p = ctx.get().getSender();
            if (p != null) {
                Entity e = p.field_70170_p.func_73045_a(msg.dogEntityId);

                if (e instanceof WolfEntity) {
                    WolfEntity w = (WolfEntity) e;

                    // Both checks must pass; the second needs the value taken from the wolf to be
                    // the very sender object (reference equality), so one player cannot spend
                    // points on another player's wolf.
                    if (w.func_70909_n() && w.func_70902_q() == p) {
                        e.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
                            // A request for a talent the wolf already has, or one made with no
                            // points left, spends nothing. For example, with 1 point the first
                            // request leaves 0, and a repeat of the same or any other talent is
                            // ignored.
                            if (cap.getTalentPoints() > 0 && !cap.hasTalent(msg.talentId)) {
                                cap.useTalentPoint();
                                cap.unlockTalent(msg.talentId);

                                p.field_70170_p.func_184148_a(null, p.func_226277_ct_(), p.func_226278_cu_(),
                                        p.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.0F, 1.0F);

                                // These keys and the string list must match what
                                // DogDataSyncPacket.handle reads; a renamed key there would read
                                // back as a default value.
                                CompoundNBT nbt = new CompoundNBT();
                                nbt.func_74768_a("experience", cap.getExperience());
                                nbt.func_74768_a("level", cap.getLevel());
                                nbt.func_74768_a("talentPoints", cap.getTalentPoints());

                                ListNBT talentsList = new ListNBT();
                                for (String t : cap.getUnlockedTalents()) {
                                    talentsList.add(StringNBT.func_229705_a_(t));
                                }
                                nbt.func_218657_a("unlockedTalents", talentsList);

                                // Only the requesting player gets the update; other clients'
                                // copies are not refreshed here.
                                PacketHandler.sendToClient(new DogDataSyncPacket(msg.dogEntityId, nbt), p);

                                // Effects run after the point is spent and the talent is recorded,
                                // so a failed check above never triggers them.
                                applyImmediateEffects(w, msg.talentId);
                            }
                        });
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Only the "health_boost" id has an effect at unlock time; any other id leaves the wolf
     * unchanged here.
     */
    private static void applyImmediateEffects(WolfEntity wolf, String talentId) {
        if (talentId.equals("health_boost")) {
            AttributeHandler.applyHealthBoost(wolf);
            // This further call with 10.0f comes after the attribute change has already been
            // applied through AttributeHandler.
            wolf.func_70691_i(10.0f);
        }
    }
}
