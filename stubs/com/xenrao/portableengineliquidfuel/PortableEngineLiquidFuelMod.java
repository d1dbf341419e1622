// Stand-in for the liquid-fuel mod's data maps.
package com.xenrao.portableengineliquidfuel;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public final class PortableEngineLiquidFuelMod {

    public static final DataMapType<Fluid, EngineFuelData> ENGINE_FUEL = new DataMapType<>();
    public static final DataMapType<Fluid, EngineFuelData> SUPER_ENGINE_FUEL = new DataMapType<>();
}
