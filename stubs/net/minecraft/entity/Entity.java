// Stand-in for Minecraft 1.16.5's entity (stubs/ is not the game; see README): id, position, name and
// Forge's capabilities, no physics or AI.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static int nextId;

    public World field_70170_p;
    private int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private ITextComponent customName;
    private final Map<String, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public Entity(World world) {
        this.field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    /** save: the capabilities go under "ForgeCaps", each under its name. */
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // The game's save also writes position, UUID, custom name and more, but this stub writes
        // only the capabilities.
        CompoundNBT caps = new CompoundNBT();
        capabilities.forEach((name, provider) -> {
            if (provider instanceof ICapabilitySerializable) {
                caps.func_218657_a(name, ((ICapabilitySerializable<?>) provider).serializeNBT());
            }
        });
        nbt.func_218657_a("ForgeCaps", caps);
        return nbt;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_70020_e(CompoundNBT nbt) {
        // Loading likewise restores only capability data here, whereas the game also reads
        // position, UUID and name.
        INBT caps = nbt.get("ForgeCaps");
        if (caps instanceof CompoundNBT) {
            capabilities.forEach((name, provider) -> {
                INBT tag = ((CompoundNBT) caps).get(name);
                if (provider instanceof ICapabilitySerializable && tag != null) {
                    ((ICapabilitySerializable) provider).deserializeNBT(tag);
                }
            });
        }
    }

    public int func_145782_y() {
        return id;
    }

    public void func_145769_d(int id) {
        this.id = id;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public ITextComponent func_200200_C_() {
        return customName != null ? customName : new StringTextComponent(getClass().getSimpleName().replace("Entity", ""));
    }

    public void func_200203_b(ITextComponent name) {
        this.customName = name;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public AxisAlignedBB func_174813_aQ() {
        // Gives a fixed 0.6-by-1 box around the position, whereas the game sizes the box from the
        // entity type's dimensions.
        return new AxisAlignedBB(x - 0.3, y, z - 0.3, x + 0.3, y + 1, z + 0.3);
    }
}
