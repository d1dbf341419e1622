// Stand-in for Minecraft's player connection.
package net.minecraft.server.network;

import java.util.Set;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Channel set is fixed at construction.
 */
public record ServerGamePacketListenerImpl(Set<CustomPacketPayload.Type<?>> channels) {

    public boolean hasChannel(CustomPacketPayload.Type<?> type) {
        return channels.contains(type);
    }
}
