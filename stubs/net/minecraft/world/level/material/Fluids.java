// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Fluids {

    /**
     * Fetched by id, not registered here.
     */
    public static final Fluid EMPTY = BuiltInRegistries.FLUID.get(ResourceLocation.fromNamespaceAndPath("minecraft", "empty"));
}
