// Stand-in for Forge 36's client setup event (stubs/ is not Forge; see README).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
