package com.zenbemex.pefueljei;

import com.zenbemex.pefueljei.jei.PortableEngineFuelJeiPlugin;

import java.util.List;

import net.neoforged.fml.ModList;

/**
 * The fuel table the client learned over the wire, filtered to the fuels
 * that exist in <em>this</em> client's registries.
 *
 * <p>JEI is an optional dependency, so {@link PortableEngineFuelJeiPlugin}
 * is only touched inside an {@code isLoaded} branch.
 */
public final class ClientFuelTable {

    private static List<FuelEntry> entries = List.of();

    private ClientFuelTable() {
    }

    /** Fuels this client knows; empty until the first sync arrives. */
    public static List<FuelEntry> entries() {
        return entries;
    }

    static void accept(List<FuelEntry> received) {
        // Fuels missing from this client's registries are dropped, so JEI never lists an entry
        // that resolves to nothing.
        List<FuelEntry> known = received.stream().filter(FuelEntry::isKnownHere).toList();
        // Records compare by value, so a resend of an identical table skips the JEI refresh.
        if (known.equals(entries)) {
            return;
        }
        entries = known;
        // Without JEI there is nothing to refresh.
        if (ModList.get().isLoaded("jei")) {
            PortableEngineFuelJeiPlugin.refresh();
        }
    }
}
