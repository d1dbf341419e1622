// Stand-in for Minecraft's registry holder, reading NeoForge data maps.
package net.minecraft.core;

import net.neoforged.neoforge.registries.datamaps.DataMapType;

public interface Holder<T> {

    final class Reference<T> implements Holder<T> {

        private final T value;

        public Reference(T value) {
            this.value = value;
        }

        public <A> A getData(DataMapType<T, A> type) {
            return type.values.get(value);
        }
    }
}
