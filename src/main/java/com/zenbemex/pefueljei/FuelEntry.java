package com.zenbemex.pefueljei;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * One fuel the engine accepts, as it crosses the wire (S2C sync and the JEI
 * category alike). Fuels are synced by registry name.
 *
 * @param fluid true for engine-consumable fluids, false for items
 * @param id    registry name of the fluid or item
 * @param ticks engine burn time per bucket (fluids) or per item (items)
 * @param superheated whether the fuel counts as superheated fuel
 */
public record FuelEntry(boolean fluid, ResourceLocation id, int ticks, boolean superheated) {

    /**
     * Writer and reader must keep the same field order, because both sides decode by position.
     */
    public static final StreamCodec<FriendlyByteBuf, FuelEntry> STREAM_CODEC = StreamCodec.of(
            (buf, fuel) -> {
                buf.writeBoolean(fuel.fluid());
                buf.writeResourceLocation(fuel.id());
                buf.writeVarInt(fuel.ticks());
                buf.writeBoolean(fuel.superheated());
            },
            buf -> new FuelEntry(
                    buf.readBoolean(),
                    buf.readResourceLocation(),
                    buf.readVarInt(),
                    buf.readBoolean()
            )
    );

    /** Whether this entry's fuel exists in the current client's registries. */
    public boolean isKnownHere() {
        // The fluid and item registries return their default (empty fluid, air) for an unknown
        // name, which is how a missing fuel is detected.
        return fluid ? asFluid() != Fluids.EMPTY : asItem() != Items.AIR;
    }

    public Fluid asFluid() {
        return BuiltInRegistries.FLUID.get(id);
    }

    public Item asItem() {
        return BuiltInRegistries.ITEM.get(id);
    }

    /** Stable identity for JEI recipe registration. */
    public ResourceLocation uid() {
        // Example: fluid minecraft:lava gives pefueljei:fluid/minecraft/lava. The prefix keeps a
        // fluid and an item with the same name distinct.
        return ResourceLocation.fromNamespaceAndPath(
                PeFuelJei.MODID,
                (fluid ? "fluid/" : "item/") + id.getNamespace() + "/" + id.getPath()
        );
    }
}
