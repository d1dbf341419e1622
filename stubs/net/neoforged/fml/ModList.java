// Stand-in for NeoForge's list of loaded mods; the loader fills it.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ModList {

    private static final ModList INSTANCE = new ModList();

    public final Set<String> ids = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
