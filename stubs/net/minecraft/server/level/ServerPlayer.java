// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Only a name and a connection.
 */
public class ServerPlayer {

    public final String name;
    public final ServerGamePacketListenerImpl connection;

    public ServerPlayer(String name, ServerGamePacketListenerImpl connection) {
        this.name = name;
        this.connection = connection;
    }
}
