package com.zenbemex.pefueljei;

import com.simibubi.create.api.registry.CreateDataMaps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Builds the wire-format fuel list for one data pack, server side.
 *
 * <p>Fluids come from PortableEngineLiquidFuel's data maps (via
 * {@link PelfFuels}); items are those with a positive smelting burn time.
 * The superheated flag for items comes from Create's superheated blaze
 * burner fuel data map.
 */
public final class ServerFuelTable {

    /** Fluids first, then longest burn time first, then by name. */
    private static final Comparator<FuelEntry> ORDER =
            Comparator.comparing(FuelEntry::fluid).reversed()
                    .thenComparing(Comparator.comparingInt(FuelEntry::ticks).reversed())
                    .thenComparing(entry -> entry.id().toString());

    private ServerFuelTable() {
    }

    /** Snapshot of the acceptable fuels for the current data pack. */
    public static List<FuelEntry> build() {
        List<FuelEntry> entries = new ArrayList<>();
        // Insertion order does not matter because the list is sorted next.
        PelfFuels.collectInto(entries);
        collectItems(entries);
        // Ties on type and ticks fall back to the name, so the same registries always give an
        // equal list. That lets the client's equality check skip redundant refreshes.
        entries.sort(ORDER);
        // Immutable snapshot, shared by the payload for every recipient.
        return List.copyOf(entries);
    }

    private static void collectItems(List<FuelEntry> out) {
        for (Item item : BuiltInRegistries.ITEM) {
            final int ticks;
            // getBurnTime can run other mods' code, so any failure is caught per item.
            try {
                ticks = new ItemStack(item).getBurnTime(RecipeType.SMELTING);
            } catch (Throwable failure) {
                // Skipping the item beats failing the whole sync.
                PeFuelJei.LOGGER.warn(
                        "Skipping {}: burn time lookup failed",
                        BuiltInRegistries.ITEM.getKey(item),
                        failure
                );
                continue;
            }
            // Zero or negative means the item is not a smelting fuel.
            if (ticks <= 0) {
                continue;
            }
            // Only the presence of Create's data-map entry matters here; its value is unused.
            boolean superheated = item.builtInRegistryHolder().getData(CreateDataMaps.SUPERHEATED_BLAZE_BURNER_FUELS) != null;
            // Item ticks are the raw per-item burn time, not rounded like fluids.
            out.add(new FuelEntry(false, BuiltInRegistries.ITEM.getKey(item), ticks, superheated));
        }
    }
}
