// Stand-in for Minecraft 1.16.5's key binding (stubs/ is not the game; see README).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    /** The bindings whose presses the host counts; ClientRegistry adds to it. */
    public static final List<KeyBinding> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int pressTime;

    /**
     * The description and category are dropped; the game keeps both.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** isPressed: true once for each press not yet used up. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public static void press(int keyCode) {
        for (KeyBinding binding : REGISTERED) {
            if (binding.keyCode == keyCode) {
                binding.pressTime++;
            }
        }
    }
}
