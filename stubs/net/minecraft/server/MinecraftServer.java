// Game server and Forge loader stand-in: the start.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class MinecraftServer {
    IEventBus game = MinecraftForge.EVENT_BUS = new IEventBus(), mod = new IEventBus();
    Map<String, ServerPlayer> players = new HashMap<>();
    ServerLevel overworld = new ServerLevel(this, ServerLevel.f_46428_), nether = new ServerLevel(this, new ResourceKey<>("minecraft:the_nether"));
    CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public static void main(String[] args) throws Exception { new MinecraftServer().run(new Scanner(System.in)); }
    public PlayerList m_6846_() { return new PlayerList(List.copyOf(players.values())); }

    public void run(Scanner console) throws Exception {
        FMLJavaModLoadingContext.loading = new FMLJavaModLoadingContext(mod);
        Path toml = Path.of(getClass().getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent(), lang;
        String modid = Files.readString(toml).replaceAll("(?s).*modId\\s*=\\s*\"(.*?)\".*", "$1");
        ModList.files.put(modid, root);
        if (Files.exists(lang = root.resolve("assets/" + modid + "/lang/en_us.json"))) Component.lang.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
        for (Path file : Files.walk(root).filter(p -> p.toString().endsWith(".class")).toList()) {
            Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
            var s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod : game).register(c);
            if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
        }
        var setup = new FMLCommonSetupEvent(new ArrayList<>());
        mod.post(setup);
        setup.work().forEach(Runnable::run);
        var finders = new AddPackFindersEvent(PackType.SERVER_DATA, new ArrayList<>());
        mod.post(finders);
        finders.sources().forEach(s -> s.loadPacks(System.out::println));
        game.post(new RegisterCommandsEvent(commands));
        for (String line; console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop"); ) console(line, line.split(" +"));
    }

    void console(String line, String[] w) {
        String name = w[line.contains("/") || w.length < 2 ? 0 : 1];
        ServerPlayer p = players.get(name);
        switch (w[0]) {
            case "join" -> game.post(new PlayerEvent.PlayerLoggedInEvent(players.compute(name, (n, old) -> new ServerPlayer(n, overworld))));
            case "hold" -> {
                var id = ResourceLocation.m_135820_(w.length > 2 ? w[2] : "-");
                var block = ForgeRegistries.BLOCKS.get(id);
                p.hand = new ItemStack(block != null ? new BlockItem(block) : ("" + id).equals("" + Items.f_42799_) ? Items.f_42799_ : null);
            }
            case "move" -> p.level = w[2].equals("the_nether") ? nether : overworld;
            // Time passes only on tick lines, each posting a START and an END level event for the
            // overworld, then the nether.
            case "tick" -> { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) for (var level : List.of(overworld, nether)) for (var phase : TickEvent.Phase.values()) game.post(new TickEvent.LevelTickEvent(phase, level)); }
            case "block" -> {
                var pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                var state = overworld.blocks.get(pos);
                var chest = overworld.chests.get(pos);
                System.out.println(pos + ": " + (state == null ? "minecraft:air" : ForgeRegistries.BLOCKS.getKey(state.block())) + (chest == null ? "" : " holding " + chest.items.values()));
            }
            case "look" -> {
                System.out.println(name + " in " + p.level.m_46472_() + ", respawn " + p.respawn + ", spawn " + overworld.spawn);
                for (var bar : ServerBossEvent.all) if (bar.visible && bar.players.contains(p)) System.out.println(name + " sees \"" + bar.name + "\" " + bar.progress);
            }
            default -> {
                var source = new CommandSourceStack(p, p == null ? overworld : p.level);
                try { commands.execute(line.substring(line.indexOf('/') + 1), source); } catch (Exception e) { source.m_81352_(Component.m_237113_(e.getMessage())); }
            }
        }
    }
}
