// Stand-in for Forge 36's saved capability provider (stubs/ is not Forge; see README).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;

public interface ICapabilitySerializable<T extends INBT> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
