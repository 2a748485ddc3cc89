/*
 * Applies two dog-data talents during combat events. A wolf with "looting" adds 2 to the looting
 * level of kills credited to it. A wolf with "fire_resistance" has attacks cancelled when the
 * source passes func_76347_k. Both handlers look the capability up on each event and do nothing
 * for wolves without it.
 */
package com.ralbevo.dogtalents.events;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dogtalents")
public class TalentEffectHandler {
    @SubscribeEvent
    public static void onLootingLevel(LootingLevelEvent event) {
        // The bonus applies only when the wolf itself is the damage source's func_76346_g entity.
        Entity killer = event.getDamageSource().func_76346_g();
        if (killer instanceof WolfEntity) {
            WolfEntity wolf = (WolfEntity) killer;
            wolf.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
                if (cap.hasTalent("looting")) {
                    // Adds to whatever level is already set, so 0 becomes 2 and 1 becomes 3.
                    event.setLootingLevel(event.getLootingLevel() + 2); // 增加两级掠夺
                }
            });
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Only the attacked wolf's own talents matter here, and sources failing func_76347_k pass
        // through untouched.
        if (event.getEntity() instanceof WolfEntity) {
            WolfEntity wolf = (WolfEntity) event.getEntity();
            DamageSource source = event.getSource();
            if (source.func_76347_k()) { // 检查是否为火焰伤害
                wolf.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
                    if (cap.hasTalent("fire_resistance")) {
                        // Cancelling the attack event stops the hit before any damage is applied.
                        event.setCanceled(true); // 取消火焰伤害
                    }
                });
            }
        }
    }
}
