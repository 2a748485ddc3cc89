// Stand-in for Forge 36's capability registry (stubs/ is not Forge; see README).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.ModLoader;

public enum CapabilityManager {
    INSTANCE;

    /** Makes the capability and sets every static field of the mod's classes marked @CapabilityInject(type). */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        // Registering a type again replaces the capability here; Forge throws.
        Capability<T> capability = new Capability<>();
        for (Class<?> modClass : ModLoader.MOD_CLASSES) {
            for (Field field : modClass.getDeclaredFields()) {
                CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
                if (inject != null && inject.value() == type && Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(null, capability);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
