package com.zenbemex.pefueljei;

import com.xenrao.portableengineliquidfuel.EngineFuelData;
import com.xenrao.portableengineliquidfuel.PortableEngineLiquidFuelMod;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.ModList;

/**
 * The seam with PortableEngineLiquidFuel: its fluid fuels, read through the
 * data maps it registers. Its classes are only reached behind an
 * {@link #isLoaded()} check.
 */
final class PelfFuels {

    static final String MODID = "portable_engine_liquid_fuel";

    private PelfFuels() {
    }

    static boolean isLoaded() {
        return ModList.get().isLoaded(MODID);
    }

    /** Adds the mod's fluid fuels, if the mod is present. */
    static void collectInto(List<FuelEntry> out) {
        if (isLoaded()) {
            collect(out);
        }
    }

    /**
     * The super map, where present, takes precedence over the base entry and
     * marks the fuel as superheated. Only source fluids are considered.
     */
    private static void collect(List<FuelEntry> out) {
        for (Fluid fluid : BuiltInRegistries.FLUID) {
            // Flowing variants are skipped so each fuel appears once, under its source fluid. The
            // empty fluid is never a fuel.
            if (fluid == Fluids.EMPTY || !fluid.defaultFluidState().isSource()) {
                continue;
            }
            Holder.Reference<Fluid> holder = fluid.builtInRegistryHolder();
            // Super data replaces the base entry, including its burn time. The superheated flag
            // records which map supplied it.
            EngineFuelData superFuel = holder.getData(PortableEngineLiquidFuelMod.SUPER_ENGINE_FUEL);
            EngineFuelData data = superFuel != null
                    ? superFuel
                    : holder.getData(PortableEngineLiquidFuelMod.ENGINE_FUEL);
            // Fluids in neither map are not fuels.
            if (data == null) {
                continue;
            }
            // Burn time is rounded to whole buckets, e.g. 2500 gives 2000.
            out.add(new FuelEntry(true, BuiltInRegistries.FLUID.getKey(fluid),
                    FuelMath.engineTicksPerBucket(data.burnTime()), superFuel != null));
        }
    }
}
