// Stand-in for Minecraft's item and fluid registries.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {

    public static final Registry<Item> ITEM = new Registry<>("air", new Item());
    public static final Registry<Fluid> FLUID = new Registry<>("empty", new Fluid(false));

    public static final class Registry<T> implements Iterable<T> {

        private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
        private final Map<T, ResourceLocation> keys = new HashMap<>();
        private final T defaultValue;

        Registry(String defaultPath, T defaultValue) {
            this.defaultValue = register(ResourceLocation.fromNamespaceAndPath("minecraft", defaultPath), defaultValue);
        }

        /**
         * Registers at any time and overwrites a used id, unlike Minecraft, which rejects a
         * duplicate id or a frozen registry.
         */
        public <V extends T> V register(ResourceLocation id, V value) {
            byKey.put(id, value);
            keys.put(value, id);
            return value;
        }

        public T get(ResourceLocation id) {
            return byKey.getOrDefault(id, defaultValue);
        }

        public ResourceLocation getKey(T value) {
            return keys.get(value);
        }

        @Override
        public Iterator<T> iterator() {
            return byKey.values().iterator();
        }
    }
}
