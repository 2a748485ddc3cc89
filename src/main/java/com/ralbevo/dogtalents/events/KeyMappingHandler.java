/*
 * Handles the talent key on the client only. register() has to be called once to register
 * OPEN_TALENTS, and after that every key input event checks the binding. When the key is pressed,
 * it opens a TalentTreeScreen for a wolf that passes func_70909_n and whose func_70902_q is the
 * local player. The handler uses the wolf under the current ray-trace hit if that hit is an
 * entity, and otherwise searches the area around the player.
 */
package com.ralbevo.dogtalents.events;

import com.ralbevo.dogtalents.client.gui.TalentTreeScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "dogtalents", value = Dist.CLIENT)
public class KeyMappingHandler {
    /**
     * The default key is J. The key is read on the client only, as the class registers for
     * the client side.
     */
    public static final KeyBinding OPEN_TALENTS = new KeyBinding("key.dogtalents.open", GLFW.GLFW_KEY_J, "key.categories.dogtalents");

    /**
     * Must be invoked by client setup code, because the annotation only subscribes onKeyInput and
     * does not register the binding.
     */
    public static void register() {
        ClientRegistry.registerKeyBinding(OPEN_TALENTS);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The check runs on every key input event, so presses of unrelated keys fall through here.
        if (OPEN_TALENTS.func_151468_f()) {
            Minecraft mc = Minecraft.func_71410_x();
            RayTraceResult ray = mc.field_71476_x;
            // If the hit is an entity that is not an owned wolf, nothing opens. The nearby search
            // runs only when the result is not an entity hit. That search uses the box from
            // func_186662_g(10.0) on the player's func_174813_aQ, and findFirst takes the first
            // match in list order, which need not be the nearest.
            if (ray instanceof EntityRayTraceResult) {
                Entity entity = ((EntityRayTraceResult) ray).func_216348_a();
                if (entity instanceof WolfEntity) {
                    WolfEntity wolf = (WolfEntity) entity;
                    // Ownership is compared by reference against the local player object.
                    if (wolf.func_70909_n() && wolf.func_70902_q() == mc.field_71439_g) {
                        mc.func_147108_a(new TalentTreeScreen(wolf));
                    }
                }
            } else {
                // 备选方案：查找附近的狗
                mc.field_71441_e.func_217357_a(WolfEntity.class, mc.field_71439_g.func_174813_aQ().func_186662_g(10.0))
                    .stream()
                    .filter(w -> w.func_70909_n() && w.func_70902_q() == mc.field_71439_g)
                    .findFirst()
                    .ifPresent(wolf -> mc.func_147108_a(new TalentTreeScreen(wolf)));
            }
        }
    }
}
