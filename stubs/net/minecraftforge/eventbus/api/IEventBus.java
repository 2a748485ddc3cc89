// Stand-in for Forge 36's event bus (stubs/ is not Forge; see README).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A listener for the event type that the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** A class's static @SubscribeEvent methods, or an object's instance ones. */
    void register(Object target);

    /** Delivers the event to each listener of its type; answers whether it was cancelled. */
    boolean post(Event event);
}
