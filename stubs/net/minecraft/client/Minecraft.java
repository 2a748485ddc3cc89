// Stand-in for Minecraft 1.16.5's client (stubs/ is not the game; see README): the one local client, with
// its world, player, crosshair target and screen; no window, rendering or real network.
package net.minecraft.client;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public World field_71441_e;
    public PlayerEntity field_71439_g;
    public RayTraceResult field_71476_x;
    public Screen field_71462_r;
    /** The integrated server's player for this client: the sender of what the client sends. */
    public ServerPlayerEntity serverPlayer;
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** displayGuiScreen: the screen is initialised at the window's scaled size, 427 by 240. */
    public void func_147108_a(Screen screen) {
        // The old screen is not closed here, unlike the game, which calls its onClose first.
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, 427, 240);
        }
    }

    /** A key press as the game takes it: counted for its bindings, then KeyInputEvent. */
    public void pressKey(int keyCode) {
        KeyBinding.press(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
