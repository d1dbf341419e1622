/*
 * Drives the fuel-sync mod through Host with small in-memory packs and checks what reaches
 * players, the client fuel table and JEI. Building a Host joins its players and fires a sync for
 * each join, and reload fires one sync for all players. Assertions read the shared
 * PacketDistributor.SENT log, the recipes JEI still shows, or the printed JEI screen. Registries,
 * data maps and SENT are static and live across tests, so lastSent only means something right
 * after a sync.
 */
package com.zenbemex.pefueljei;

import static net.neoforged.neoforge.network.PacketDistributor.SENT;
import static org.junit.jupiter.api.Assertions.*;

import com.zenbemex.pefueljei.jei.PortableEngineFuelCategory;
import example.Host;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class PeFuelJeiTest {

    /**
     * Builds an expected entry; the flag says whether the id is a fluid or an item.
     */
    static FuelEntry fuel(boolean fluid, String id, int ticks, boolean superheated) {
        return new FuelEntry(fluid, ResourceLocation.parse(id), ticks, superheated);
    }

    static List<FuelEntry> lastSent() {
        // Reads the newest entry of SENT, which outlives each test, so callers use it right after
        // a sync.
        return ((FuelSyncPayload) SENT.get(SENT.size() - 1).payload()).entries();
    }

    static List<FuelEntry> visible(Host host) {
        // Only what JEI currently shows; hidden recipes are left out.
        return host.jei.createRecipeLookup(PortableEngineFuelCategory.TYPE).get().toList();
    }

    @Test
    void syncsOnJoinToChannelAndOnReloadToAll() throws Exception {
        // SENT is cleared so only this test's sends are compared.
        SENT.clear();
        Host host = new Host(List.of("item t:coal 1600", "player a channel", "player b", "player c channel"));
        host.reload(List.of("item t:coal 800"));
        // b has no channel and gets nothing; a and c each get one payload on join and one on
        // reload.
        assertEquals(List.of("a", "c", "a", "c"), SENT.stream().map(sent -> sent.player().name).toList());
        assertEquals(List.of(fuel(false, "t:coal", 800, false)), lastSent());
    }

    @Test
    void serverTableKeepsFuelsInOrder() throws Exception {
        // Throws for any positive burn time; the pack gives it 9 and the expected table leaves it
        // out, so one failing item must not stop the rest. Every later apply resets it to 0.
        BuiltInRegistries.ITEM.register(ResourceLocation.parse("t:broken"), new Item() {
            @Override
            public int getBurnTime(RecipeType<?> type) {
                if (burnTime > 0) {
                    throw new IllegalStateException("broken");
                }
                return 0;
            }
        });
        // Player lines may come first, since Host applies data before anyone joins.
        List<String> pack = List.of("mod portable_engine_liquid_fuel", "player p channel", "item t:broken 9", "item t:zero 0",
                "item t:hot 1000 superheated", "item t:b 1000", "fluid t:both engine 5000 super 2500",
                "fluid t:base engine 400", "fluid t:flowing flowing engine 9000", "fluid t:none");
        new Host(pack);
        List<FuelEntry> items = List.of(fuel(false, "t:b", 1000, false), fuel(false, "t:hot", 1000, true));
        // Expected: fluids ahead of items, no zero-tick item, no flowing fluid and no fluid
        // without engine data.
        assertEquals(List.of(fuel(true, "t:both", 2000, true), fuel(true, "t:base", 1000, false), items.get(0), items.get(1)), lastSent());
        // Without the portable_engine_liquid_fuel mod line the table holds the items alone.
        new Host(pack.subList(1, pack.size()));
        assertEquals(items, lastSent());
    }

    @Test
    void clientDropsUnknownFuelsAndSkipsIdenticalResend() throws Exception {
        Host host = new Host(List.of("mod jei", "item t:c1 100", "player p channel"));
        FuelEntry known = fuel(false, "t:c1", 100, false);
        // Sent straight to the player outside any sync; t:unknown is in no fluid registry, so the
        // client table keeps only known.
        PacketDistributor.sendToPlayer(host.players.getPlayers().get(0), new FuelSyncPayload(List.of(known, fuel(true, "t:unknown", 1000, false))));
        assertEquals(List.of(known), ClientFuelTable.entries());
        host.jei.hideRecipes(PortableEngineFuelCategory.TYPE, List.of(known));
        // Resending an unchanged table must leave the hidden recipe hidden rather than add it
        // back.
        host.reload(List.of("item t:c1 100"));
        assertEquals(List.of(), visible(host));
        // This Host lists no jei and starts no JEI; the first host's list must stay empty.
        new Host(List.of("item t:c2 100", "player p channel"));
        assertEquals(List.of(), visible(host));
    }

    @Test
    void jeiShowsExactlyTheLatestFuels() throws Exception {
        Host host = new Host(List.of("mod jei", "item simulated:white_portable_engine 0", "item simulated:red_portable_engine 0",
                "item t:keep 100", "item t:drop 200", "item t:change 300", "player p channel"));
        assertTrue(host.jei.screen().startsWith(
                "[Portable Engine Fuel] icon simulated:white_portable_engine, catalysts [simulated:white_portable_engine, simulated:red_portable_engine]"));
        host.reload(List.of("item t:keep 100", "item t:change 350"));
        List<FuelEntry> latest = List.of(fuel(false, "t:keep", 100, false), fuel(false, "t:change", 350, false));
        assertEquals(latest, visible(host));
        // Once the runtime is gone, a reload must not change what this JEI shows.
        host.jei.stop();
        host.reload(List.of("item t:keep 100"));
        assertEquals(latest, visible(host));
    }

    @Test
    void categoryDrawsSlotAndLangLines() throws Exception {
        Host host = new Host(List.of("mod jei", "mod portable_engine_liquid_fuel", "fluid t:same engine 2500",
                "item t:same 1600 superheated", "player p channel"));
        // Durations are ticks over 20 as m:ss: 2000 ticks is 100 s, 1:40; 1600 ticks is 80 s,
        // 1:20.
        assertTrue(host.jei.screen().endsWith("""
                  pefueljei:fluid/t/same: INPUT slot at 1,4, 1000 mB t:same
                    (24,4) #FF404040 1:40 per bucket (2000 ticks)
                  pefueljei:item/t/same: INPUT slot at 1,4, 1 x t:same
                    (24,4) #FF404040 1:20 per item (1600 ticks)
                    (24,15) #FFB84A00 Superheated
                """));
    }

    @Test
    void payloadOfMoreThan4096EntriesFailsToEncode() {
        // The other tests read each table back through the codec.
        assertThrows(IllegalArgumentException.class, () -> FuelSyncPayload.STREAM_CODEC.encode(new FriendlyByteBuf(),
                new FuelSyncPayload(Collections.nCopies(4097, fuel(false, "t:b", 5, false)))));
    }
}
