/*
 * Gives its holder one DogDataImpl and exposes it through the injected DOG_DATA capability; any
 * other capability gets an empty result. The same instance is written to a compound tag and read
 * back from it. The tag holds the integer keys experience, level and talentPoints and a string
 * list under unlockedTalents, so these keys must match in both methods.
 */
package com.ralbevo.dogtalents.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;

public class DogDataProvider implements ICapabilitySerializable<CompoundNBT> {
    /**
     * Forge fills this field once the capability is registered. Until then it stays null, and
     * getCapability matches no request.
     */
    @CapabilityInject(IDogData.class)
    public static Capability<IDogData> DOG_DATA = null;

    private final IDogData instance = new DogDataImpl();
    /**
     * The optional yields the same instance every time, so every caller sees and changes one
     * shared object.
     */
    private final LazyOptional<IDogData> handler = LazyOptional.of(() -> instance);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == DOG_DATA) {
            return handler.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();

        nbt.func_74768_a("experience", instance.getExperience());
        nbt.func_74768_a("level", instance.getLevel());
        nbt.func_74768_a("talentPoints", instance.getTalentPoints());


        ListNBT talents = new ListNBT();
        // The saved list follows the set's iteration order, so talents are stored in no fixed
        // order.
        for (String talent : instance.getUnlockedTalents()) {
            talents.add(StringNBT.func_229705_a_(talent));
        }
        nbt.func_218657_a("unlockedTalents", talents);

        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {

        // Loaded numbers go through the setters unchecked, so saved values come back exactly as
        // written.
        instance.setExperience(nbt.func_74762_e("experience"));
        instance.setLevel(nbt.func_74762_e("level"));
        instance.setTalentPoints(nbt.func_74762_e("talentPoints"));

        // A missing list, or one of another tag type than strings, reads as empty.
        ListNBT talents = nbt.func_150295_c("unlockedTalents", Constants.NBT.TAG_STRING);
        // Clearing the live set first makes a load replace any talents already present instead of
        // merging with them.
        instance.getUnlockedTalents().clear();
        for (int i = 0; i < talents.size(); i++) {
            instance.unlockTalent(talents.func_150307_f(i));
        }
    }
}
