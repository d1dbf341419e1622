// Stand-in for NeoForge's packet sending, encoded and decoded for real.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {

    public static final List<Sent> SENT = new ArrayList<>();

    public record Sent(ServerPlayer player, CustomPacketPayload payload) {
    }

    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        var channel = (PayloadRegistrar.Channel<CustomPacketPayload>) PayloadRegistrar.CHANNELS.get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        channel.codec().encode(buf, payload);
        CustomPacketPayload received = channel.codec().decode(buf);
        SENT.add(new Sent(player, received));
        channel.handler().handle(received, Runnable::run);
    }
}
