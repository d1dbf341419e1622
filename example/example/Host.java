// Example that plays the host (NeoForge loader, Minecraft server and client, JEI).
package example;

import static com.simibubi.create.api.registry.CreateDataMaps.SUPERHEATED_BLAZE_BURNER_FUELS;
import static com.xenrao.portableengineliquidfuel.PortableEngineLiquidFuelMod.ENGINE_FUEL;
import static com.xenrao.portableengineliquidfuel.PortableEngineLiquidFuelMod.SUPER_ENGINE_FUEL;

import com.xenrao.portableengineliquidfuel.EngineFuelData;
import com.zenbemex.pefueljei.ClientFuelTable;
import com.zenbemex.pefueljei.FuelSyncPayload;

import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import mezz.jei.Jei;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Host {

    // Classes beside the mod's metadata, scanned once: a JVM holds one game.
    private static List<Class<?>> classes;

    /**
     * Every joined player stays here, and the whole list goes into each OnDatapackSyncEvent.
     */
    public final PlayerList players = new PlayerList();
    /**
     * One JEI per Host; it is started only when the mod list names jei.
     */
    public final Jei jei = new Jei();

    /**
     * args[0] names the starting pack file; each later argument is a pack applied as a reload, in
     * order.
     */
    public static void main(String[] args) throws Exception {
        Host host = new Host(Files.readAllLines(Path.of(args[0])));
        for (int i = 1; i < args.length; i++) {
            System.out.println("== data-pack reload: " + args[i]);
            host.reload(Files.readAllLines(Path.of(args[i])));
        }
    }

    public Host(List<String> lines) throws Exception {
        // The mod list is rebuilt for each Host, so ids from an earlier Host in the same JVM do
        // not carry over.
        ModList.get().ids.clear();
        words(lines, "mod").forEach(word -> ModList.get().ids.add(word[1]));
        // Scanning, mod construction and payload registration run for the first Host only, so
        // handlers are registered once even when tests build many hosts.
        if (classes == null) {
            // neoforge.mods.toml sits in META-INF right under the class root, so two getParent
            // calls reach the directory that is walked.
            Path root = Path.of(Host.class.getResource("/META-INF/neoforge.mods.toml").getPath()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                // Each relative path becomes a binary name, e.g. com/x/Foo.class becomes
                // com.x.Foo, loaded through this class's module.
                classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                        .<Class<?>>map(name -> Class.forName(Host.class.getModule(), name.replace('/', '.').replace(".class", ""))).toList();
            }
            IEventBus modBus = BusBuilder.builder().build();
            for (Class<?> type : annotated(Mod.class)) {
                // Each @Mod class needs a public constructor that takes the mod bus.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
            modBus.post(new RegisterPayloadHandlersEvent());
        }
        // Runs for every Host because the ids were cleared at the start of the constructor.
        annotated(Mod.class).forEach(type -> ModList.get().ids.add(type.getAnnotation(Mod.class).value()));
        // Data is applied before any player joins, so each join syncs this file's fuels.
        apply(lines);
        // Any third word on a player line, such as channel, gives that player the registered
        // payload channels.
        words(lines, "player").forEach(word -> join(word[1], word.length > 2));
        if (ModList.get().isLoaded("jei")) {
            // The first @JeiPlugin class in scan order is started.
            jei.start((IModPlugin) annotated(JeiPlugin.class).get(0).getConstructor().newInstance());
            System.out.print(jei.screen());
        }
    }

    public void join(String name, boolean channel) {
        System.out.println(name + " joins");
        ServerPlayer player = new ServerPlayer(name,
                new ServerGamePacketListenerImpl(channel ? PayloadRegistrar.CHANNELS.keySet() : Set.of()));
        players.getPlayers().add(player);
        // Passing the player makes the sync event describe one join rather than a reload.
        sync(player);
    }

    public void reload(List<String> lines) {
        apply(lines);
        // null stands for a reload that covers the whole player list.
        sync(null);
        if (ModList.get().isLoaded("jei")) {
            System.out.print(jei.screen());
        }
    }

    private void sync(ServerPlayer joining) {
        // SENT logs every payload ever sent; only entries added after before belong to this sync.
        List<PacketDistributor.Sent> sent = PacketDistributor.SENT;
        int before = sent.size();
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(players, joining));
        // Every new payload is cast to FuelSyncPayload.
        sent.subList(before, sent.size()).forEach(each -> System.out.println(
                each.player().name + " was sent " + ((FuelSyncPayload) each.payload()).entries().size() + " fuels"));
        // The client table is printed only when this sync sent something.
        if (sent.size() > before) {
            System.out.println("client fuels:");
            ClientFuelTable.entries().forEach(fuel -> System.out.println("  " + fuel));
        }
    }

    // Burn times and data maps are replaced by the file's; new ids are registered.
    private static void apply(List<String> lines) {
        // Resetting every item to 0 drops items the new file no longer names; they stay
        // registered.
        BuiltInRegistries.ITEM.forEach(item -> item.burnTime = 0);
        SUPERHEATED_BLAZE_BURNER_FUELS.values.clear();
        ENGINE_FUEL.values.clear();
        SUPER_ENGINE_FUEL.values.clear();
        words(lines, "item").forEach(word -> {
            ResourceLocation id = ResourceLocation.parse(word[1]);
            Item item = BuiltInRegistries.ITEM.get(id);
            // An unknown id yields the default AIR, which marks it as new and gets it registered.
            if (item == Items.AIR) {
                item = BuiltInRegistries.ITEM.register(id, new Item());
            }
            item.burnTime = Integer.parseInt(word[2]);
            // Any fourth word marks the item as a superheated blaze burner fuel.
            if (word.length > 3) {
                SUPERHEATED_BLAZE_BURNER_FUELS.values.put(item, true);
            }
        });
        words(lines, "fluid").forEach(word -> {
            ResourceLocation id = ResourceLocation.parse(word[1]);
            List<String> rest = List.of(word);
            Fluid fluid = BuiltInRegistries.FLUID.get(id);
            if (fluid == Fluids.EMPTY) {
                // Fluid gets false when the word flowing appears among the line's words.
                fluid = BuiltInRegistries.FLUID.register(id, new Fluid(!rest.contains("flowing")));
            }
            for (var map : List.of(ENGINE_FUEL, SUPER_ENGINE_FUEL)) {
                // at > 0 means the keyword was found, since index 0 holds the kind; its count is
                // the next word. Example: fluid t:both engine 5000 super 2500 puts 5000 in
                // ENGINE_FUEL and 2500 in SUPER_ENGINE_FUEL.
                int at = rest.indexOf(map == ENGINE_FUEL ? "engine" : "super");
                if (at > 0) {
                    map.values.put(fluid, new EngineFuelData(Integer.parseInt(rest.get(at + 1))));
                }
            }
        });
    }

    // The lines of one kind split into words; blank lines and comments never match.
    private static Stream<String[]> words(List<String> lines, String kind) {
        // Example: "item t:a 5 # hot" gives [item, t:a, 5]; a line that is only a comment gives
        // one empty word.
        return lines.stream().map(line -> line.replaceAll("#.*", "").trim().split("\\s+")).filter(word -> word[0].equals(kind));
    }

    private static List<Class<?>> annotated(Class<? extends Annotation> annotation) {
        // Results keep the order of the class scan.
        return classes.stream().filter(type -> type.isAnnotationPresent(annotation)).toList();
    }
}
