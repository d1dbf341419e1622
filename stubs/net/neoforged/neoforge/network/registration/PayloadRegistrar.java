// Stand-in for NeoForge's payload registrar.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {

    public static final Map<CustomPacketPayload.Type<?>, Channel<?>> CHANNELS = new LinkedHashMap<>();

    public record Channel<T>(StreamCodec<FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    /**
     * Returns this unchanged, setting no optional flag.
     */
    public PayloadRegistrar optional() {
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Files them in one static map by type.
        CHANNELS.put(type, new Channel<>(codec, handler));
        return this;
    }
}
