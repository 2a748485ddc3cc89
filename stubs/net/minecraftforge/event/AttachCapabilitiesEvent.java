// Stand-in for Forge 36's AttachCapabilitiesEvent (stubs/ is not Forge; see README).
package net.minecraftforge.event;

import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    private final T object;
    private final Map<String, ICapabilityProvider> capabilities;

    /** The providers added go into the object's own map, by name. */
    public AttachCapabilitiesEvent(T object, Map<String, ICapabilityProvider> capabilities) {
        this.object = object;
        this.capabilities = capabilities;
    }

    public T getObject() {
        return object;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (capabilities.putIfAbsent(key.toString(), cap) != null) {
            throw new IllegalStateException("Duplicate Capability Key: " + key);
        }
    }
}
