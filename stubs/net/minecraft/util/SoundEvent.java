// Stand-in for Minecraft 1.16.5's sound (stubs/ is not the game; see README): a name, no audio.
package net.minecraft.util;

public class SoundEvent {
    private final String name;

    public SoundEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
