/*
 * Whenever a wolf enters a world, rebuilds one +10 ADDITION modifier on the attribute returned by
 * func_110148_a, keeping it only while the wolf's dog-data capability holds the "health_boost"
 * talent. applyHealthBoost is public, so other code can call it again after talents change, and
 * each call clears the modifier by its UUID before deciding whether to add it.
 */
package com.ralbevo.dogtalents.events;

import com.ralbevo.dogtalents.capabilities.DogDataProvider;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dogtalents")
public class AttributeHandler {
    /**
     * Fixed identifier shared by removal and addition, so later calls find the same modifier and
     * the wolf carries at most one copy of it.
     */
    private static final UUID HEALTH_BOOST_ID = UUID.fromString("f4f4f4f4-f4f4-f4f4-f4f4-f4f4f4f4f4f4");

    @SubscribeEvent
    public static void onWolfJoin(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof WolfEntity) {
            WolfEntity wolf = (WolfEntity) event.getEntity();
            applyHealthBoost(wolf);
        }
    }

    public static void applyHealthBoost(WolfEntity wolf) {
        // Does nothing when the wolf has no dog-data capability attached.
        wolf.getCapability(DogDataProvider.DOG_DATA).ifPresent(cap -> {
            ModifiableAttributeInstance healthAttr = wolf.func_110148_a(Attributes.field_233818_a_);
            // Skips the wolf when func_110148_a gives no instance for this attribute.
            if (healthAttr != null) {
                // 先移除旧的修饰符
                healthAttr.func_188479_b(HEALTH_BOOST_ID);
                if (cap.hasTalent("health_boost")) {
                    // 添加新的修饰符
                    healthAttr.func_233769_c_(new AttributeModifier(HEALTH_BOOST_ID, "Dog Talent Health Boost", 10, AttributeModifier.Operation.ADDITION));
                }
            }
        });
    }
}
