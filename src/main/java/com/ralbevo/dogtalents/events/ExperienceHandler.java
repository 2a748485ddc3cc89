/*
 * Awards experience to a wolf when it kills a living entity, provided the wolf passes func_70909_n
 * and its owner is a server player. Once the wolf's total reaches the next threshold, it raises
 * the level by one and adds a talent point, with a chat message, sound and particles. After every
 * such kill it sends the wolf's full dog data to the owner. getXpForLevel sets the thresholds, and
 * the NBT layout matches the one SyncHandler sends.
 */
package com.ralbevo.dogtalents.events;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.network.DogDataSyncPacket;
import com.ralbevo.dogtalents.network.PacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dogtalents")
public class ExperienceHandler {
    @SubscribeEvent
    public static void onMobKill(LivingDeathEvent event) {
        Entity killer = event.getSource().func_76346_g();
        if (!(killer instanceof WolfEntity)) return;

        WolfEntity wolf = (WolfEntity) killer;
        if (!wolf.func_70909_n()) return;

        LivingEntity owner = wolf.func_70902_q();
        // Requiring a ServerPlayerEntity owner also keeps the rest of this handler on the server
        // side, which the ServerWorld cast below depends on.
        if (!(owner instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) owner;

        LivingEntity killed = event.getEntityLiving();
        // Gain is half the killed entity's func_110138_aP value, truncated, with a floor of 1. A
        // value of 20 gives 10, 7 gives 3, and 1 gives max(1, 0.5) = 1.
        int xpGain = (int) Math.max(1, killed.func_110138_aP() / 2.0f);

        wolf.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
            cap.addExperience(xpGain);

            // 发射升级粒子效果和提示
            int currentLevel = cap.getLevel();
            // The threshold is compared with total experience. At level 1 the wolf needs 100 in
            // total for level 2, and at level 2 it needs 200 for level 3.
            int nextLevelXp = getXpForLevel(currentLevel + 1);

            // This is an if, not a loop, so one kill raises at most one level even when a large
            // gain passes several thresholds, and later kills catch up.
            if (cap.getExperience() >= nextLevelXp) {
                cap.setLevel(currentLevel + 1);
                cap.setTalentPoints(cap.getTalentPoints() + 1);
                // The message goes only to the owner, with the wolf's func_110124_au value passed
                // as the sender id.
                player.func_145747_a(new StringTextComponent(
                        TextFormatting.GOLD + wolf.func_200200_C_().getString() + " leveled up to level " + (currentLevel + 1) + "!"),
                        wolf.func_110124_au());

                // 播放升级音效
                player.field_70170_p.func_184148_a(
                        null,
                        wolf.func_226277_ct_(),
                        wolf.func_226278_cu_(),
                        wolf.func_226281_cx_(),
                        SoundEvents.field_187802_ec,
                        SoundCategory.NEUTRAL,
                        1.0F,
                        1.0F
                );

                // 生成升级粒子效果
                ((ServerWorld) player.field_70170_p).func_195598_a(
                        ParticleTypes.field_197632_y,
                        wolf.func_226277_ct_(),
                        wolf.func_226278_cu_() + 0.5,
                        wolf.func_226281_cx_(),
                        10,
                        0.5, 0.5, 0.5,
                        0.1
                );
            }

            // 同步更新后的数据
            CompoundNBT nbt = new CompoundNBT();
            // Runs whether or not a level was gained, so the owner's client sees the new
            // experience after every kill. The keys and layout must stay the same as in
            // SyncHandler.
            nbt.func_74768_a("experience", cap.getExperience());
            nbt.func_74768_a("level", cap.getLevel());
            nbt.func_74768_a("talentPoints", cap.getTalentPoints());
            ListNBT talents = new ListNBT();
            for (String talent : cap.getUnlockedTalents()) {
                talents.add(StringNBT.func_229705_a_(talent));
            }
            nbt.func_218657_a("unlockedTalents", talents);
            // Only the owner receives this update, not other players tracking the wolf.
            PacketHandler.sendToClient(new DogDataSyncPacket(wolf.func_145782_y(), nbt), player);
        });
    }

    /**
     * Level 1 or below needs 0 and level n needs 100*(n-1) in total, so level 4 needs 300. The int
     * product overflows once level-1 exceeds 21474836.
     */
    public static int getXpForLevel(int level) {
        if (level <= 1) return 0;
        return 100 * (level - 1);
    }
}
