package com.zenbemex.pefueljei;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * S2C fuel table: the complete acceptable-fuel list, sent on every data-pack
 * sync to clients that have the channel.
 */
public record FuelSyncPayload(List<FuelEntry> entries) implements CustomPacketPayload {

    /**
     * Both sides must agree on this id, and it is what send() checks per player. The codec below
     * caps the list at 4096 entries, so a larger table fails to encode.
     */
    public static final CustomPacketPayload.Type<FuelSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(PeFuelJei.MODID, "fuel_table"));

    /**
     * Entries unknown to the receiving client are filtered out there by
     * {@link FuelEntry#isKnownHere}.
     */
    public static final StreamCodec<FriendlyByteBuf, FuelSyncPayload> STREAM_CODEC =
            FuelEntry.STREAM_CODEC.apply(ByteBufCodecs.list(4096))
                    .map(FuelSyncPayload::new, FuelSyncPayload::entries);

    @Override
    public CustomPacketPayload.Type<FuelSyncPayload> type() {
        return TYPE;
    }
}
