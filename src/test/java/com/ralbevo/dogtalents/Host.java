package com.ralbevo.dogtalents;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.ralbevo.dogtalents.capabilities.DogDataProvider;
import com.ralbevo.dogtalents.capabilities.IDogData;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part for the example and the tests: the mod is loaded once, on the client side, by the
 * stand-in loader; each Host is a server world with the player Alex and Alex's tamed wolf Rex, and
 * the local client's world with its copies of both, under the same entity id and UUID.
 */
class Host {
    /** Where TalentTreeScreen puts each talent's button, from the screen's centre. */
    static final int[] HEALTH_BOOST = {0, 0}, LOOTING = {-60, 50};

    static {
        // The mod is loaded once, before the first Host; a static initialiser cannot throw checked
        // exceptions, so failures are rethrown unchecked.
        try {
            ModLoader.load(DogTalents.class, Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This is the one shared client, so the constructor resets every field that a test changes.
     */
    final Minecraft mc = Minecraft.func_71410_x();
    final ServerWorld server = new ServerWorld();
    final ServerPlayerEntity owner = new ServerPlayerEntity(server, "Alex", UUID.randomUUID());
    /**
     * The server wolf stands at x = 2, and the owner stands at the origin.
     */
    final WolfEntity wolf = wolf(server, owner, 2);
    final WolfEntity clientWolf;

    Host() {
        mc.field_71441_e = new World();
        // The client player shares the server owner's UUID, so the client copy of the wolf counts
        // as its own.
        mc.field_71439_g = new PlayerEntity(mc.field_71441_e, "Alex", owner.func_110124_au());
        // Packets sent from the client arrive as sent by this server player.
        mc.serverPlayer = owner;
        mc.field_71476_x = null;
        mc.field_71462_r = null;
        server.func_217376_c(owner);
        server.func_217376_c(wolf);
        mc.field_71441_e.func_217376_c(mc.field_71439_g);
        clientWolf = wolf(mc.field_71441_e, mc.field_71439_g, 2);
        // Entity ids come from one counter, so the client copy is given the server wolf's id;
        // packets that name an id reach both copies.
        clientWolf.func_145769_d(wolf.func_145782_y());
        mc.field_71441_e.func_217376_c(clientWolf);
    }

    /** A wolf named Rex at (x, 0, 0), tamed by the owner unless that is null; not yet in its world. */
    static WolfEntity wolf(World world, PlayerEntity owner, double x) {
        WolfEntity wolf = new WolfEntity(world);
        wolf.func_200203_b(new StringTextComponent("Rex"));
        wolf.func_70107_b(x, 0, 0);
        if (owner != null) {
            wolf.func_193101_c(owner);
        }
        return wolf;
    }

    static IDogData data(Entity entity) {
        // Gives null for entities that have no dog data.
        return entity.getCapability(DogDataProvider.DOG_DATA).orElse(null);
    }

    /** The killer kills a mob of that max health on the server. */
    void kill(Entity killer, double mobMaxHealth) {
        LivingEntity mob = new LivingEntity(server, mobMaxHealth);
        // The mob is never added to a world; only its death event is posted.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource(killer, false)));
    }

    /** Presses J; answers the screen that is open then. */
    Screen pressJ() {
        // 74 is GLFW's key code for J.
        mc.pressKey(74);
        return mc.field_71462_r;
    }

    void click(int[] talent) {
        Screen screen = mc.field_71462_r;
        // Offsets are from the centre of the 427 by 240 screen: HEALTH_BOOST clicks at (213, 120)
        // and LOOTING at (153, 170).
        screen.func_231044_a_(screen.field_230708_k_ / 2 + talent[0], screen.field_230709_l_ / 2 + talent[1], 0);
    }

    /** Renders the open screen with the mouse on that talent; answers the text drawn. */
    List<String> render(int[] talent) {
        Screen screen = mc.field_71462_r;
        // The list is cleared first so that only this frame's text is returned.
        screen.drawnText.clear();
        screen.func_230430_a_(new MatrixStack(), screen.field_230708_k_ / 2 + talent[0],
                screen.field_230709_l_ / 2 + talent[1], 0);
        return screen.drawnText;
    }
}
