/*
 * Connects the fuel sync to NeoForge. The constructor adds one listener for payload registration
 * on the mod bus and one for data-pack syncs on the game bus. On each sync the server builds the
 * fuel table and sends it as a FuelSyncPayload. On the client, the handler queues
 * ClientFuelTable.accept onto the main thread with enqueueWork.
 */
package com.zenbemex.pefueljei;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for the fuel sync and JEI integration.
 */
@Mod(PeFuelJei.MODID)
public final class PeFuelJei {

    public static final String MODID = "pefueljei";

    public static final Logger LOGGER = LoggerFactory.getLogger("PortableEngineFuelJEI");

    public PeFuelJei(IEventBus modEventBus) {
        modEventBus.addListener(PeFuelJei::onRegisterPayloads);
        NeoForge.EVENT_BUS.addListener(PeFuelJei::onDatapackSync);
    }

    /**
     * Builds an id in this mod's namespace, so id("jei_plugin") gives pefueljei:jei_plugin.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // The channel, version "1", is optional, so clients without it can still connect; send
        // guards each player with hasChannel for that reason.
        event.registrar("1")
                .optional()
                .playToClient(
                        FuelSyncPayload.TYPE,
                        FuelSyncPayload.STREAM_CODEC,
                        (payload, context) -> context.enqueueWork(() -> ClientFuelTable.accept(payload.entries()))
                );
    }

    /**
     * Builds the fuel table and sends it to the joining player, or to every
     * player on a reload. Players without the channel are skipped.
     */
    private static void onDatapackSync(OnDatapackSyncEvent event) {
        // The table is built once per event, and on a reload that same payload goes to every
        // player.
        final FuelSyncPayload payload = new FuelSyncPayload(ServerFuelTable.build());
        final ServerPlayer joining = event.getPlayer();
        if (joining != null) {
            send(joining, payload);
            return;
        }

        for (ServerPlayer player : event.getPlayerList().getPlayers()) {
            send(player, payload);
        }
    }

    private static void send(ServerPlayer player, FuelSyncPayload payload) {
        if (player.connection.hasChannel(FuelSyncPayload.TYPE)) {
            PacketDistributor.sendToPlayer(player, payload);
        }
    }
}
