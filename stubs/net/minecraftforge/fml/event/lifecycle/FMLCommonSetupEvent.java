// Stand-in for Forge 36's common setup event (stubs/ is not Forge; see README).
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work;

    /** The loader runs the work enqueued here after the setup events. */
    public FMLCommonSetupEvent(List<Runnable> work) {
        this.work = work;
    }

    /**
     * Forge returns a CompletableFuture here.
     */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }
}
