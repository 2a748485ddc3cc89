// Stand-in for Forge 36's client registry (stubs/ is not Forge; see README).
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) {
        KeyBinding.REGISTERED.add(key);
    }
}
