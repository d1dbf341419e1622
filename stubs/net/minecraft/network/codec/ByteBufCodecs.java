// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {

    public static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int max) {
        return element -> StreamCodec.of((buf, list) -> {
            buf.writeVarInt(checked(list.size(), max));
            list.forEach(value -> element.encode(buf, value));
        }, buf -> {
            int count = checked(buf.readVarInt(), max);
            List<V> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                list.add(element.decode(buf));
            }
            return list;
        });
    }

    /**
     * Throws IllegalArgumentException, where Minecraft throws DecoderException or
     * EncoderException.
     */
    private static int checked(int count, int max) {
        if (count > max) {
            throw new IllegalArgumentException("over " + max);
        }
        return count;
    }
}
