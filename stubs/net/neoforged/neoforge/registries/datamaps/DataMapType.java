// Stand-in for NeoForge's data map type.
package net.neoforged.neoforge.registries.datamaps;

import java.util.HashMap;
import java.util.Map;

public final class DataMapType<R, T> {

    public final Map<R, T> values = new HashMap<>();
}
