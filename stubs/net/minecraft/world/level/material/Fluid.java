// Stand-in for Minecraft's Fluid: a source or a flowing variant.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;

public class Fluid {

    private final FluidState state;
    private final Holder.Reference<Fluid> holder = new Holder.Reference<>(this);

    public Fluid(boolean source) {
        state = new FluidState(source);
    }

    public Holder.Reference<Fluid> builtInRegistryHolder() {
        return holder;
    }

    public FluidState defaultFluidState() {
        return state;
    }
}
