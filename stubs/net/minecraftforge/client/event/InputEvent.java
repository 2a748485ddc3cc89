// Stand-in for Forge 36's input events (stubs/ is not Forge; see README).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
    }
}
