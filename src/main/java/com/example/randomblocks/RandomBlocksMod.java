/*
 * Runs a server-side game loop on a fixed 6x3x3 block area: once started, every rateSec seconds
 * every position in the area is overwritten with one randomly picked block from a filtered pool.
 * The first qualifying end-of-tick in the f_46428_ level builds the area and a chest once, and
 * every such tick refreshes a boss bar that shows the countdown. The pool holds every registered
 * block that passes allow(), which also excludes ids from a blacklist kept in a JSON file in the
 * config directory. Chat commands under "randomblocks" (or "rb") start the loop, change the rate,
 * force a swap, show status and add or remove the held block's id from the blacklist. All commands
 * and tick handlers share the mutable fields below, and every blacklist change is followed by
 * saveBlacklist and then rebuildPool.
 */
package com.example.randomblocks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.TrappedChestBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(RandomBlocksMod.MODID)
public class RandomBlocksMod {
    public static final String MODID = "randomblocks";

    private static final BlockPos CENTER = new BlockPos(0, 100, 0);
    /**
     * Derived from CENTER with the shifts (-3, -1, -1); the constructor and buildIsland measure
     * every area position from this corner.
     */
    private static final BlockPos ORIGIN = CENTER.m_7918_(-3, -1, -1);

    /**
     * Filled once in the constructor with 6*3*3 = 54 positions in x-fastest, then z, then y order;
     * randomize and buildIsland walk it in that order.
     */
    private final List<BlockPos> RANDOM_AREA = new ArrayList<>();
    /**
     * Candidate blocks for randomize. It is refilled by rebuildPool, and callers rebuild lazily
     * whenever it is found empty.
     */
    private final List<Block> POOL = new ArrayList<>();
    private final RandomSource RNG = RandomSource.m_216327_();

    /**
     * Boss bar whose title is built from the "randomblocks.bar" key and a seconds value; it starts
     * at 0 and onLevelTick replaces it with remainTicks / 20.
     */
    private final ServerBossEvent BAR = new ServerBossEvent(
            Component.m_237110_("randomblocks.bar", 0),
            BossEvent.BossBarColor.GREEN,
            BossEvent.BossBarOverlay.PROGRESS
    );

    /**
     * started gates the countdown in onLevelTick and is never cleared here; built makes
     * buildIsland run only on the first qualifying tick of this instance.
     */
    private boolean started = false;
    private boolean built = false;
    private int rateSec = 30;
    /**
     * Countdown in ticks at 20 per second; the initial 600 equals the default rateSec of 30 times
     * 20.
     */
    private int remainTicks = 600;

    /**
     * Stays null until buildIsland places the chest at ORIGIN shifted by (0, 3, 0).
     */
    private BlockPos chestPos = null;
    /**
     * Positions randomize must leave untouched; buildIsland resets it to hold only chestPos.
     */
    private final Set<BlockPos> protectedPos = new HashSet<>();

    /**
     * Block ids excluded by allow() on top of its fixed rules. It mirrors BLACKLIST_FILE:
     * loadBlacklist fills it and saveBlacklist writes it back.
     */
    private final Set<ResourceLocation> dynamicBlacklist = new HashSet<>();

    private static final Path BLACKLIST_FILE =
            FMLPaths.CONFIGDIR.get().resolve("randomblocks_blacklist.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public RandomBlocksMod() {
        // 6x3x3 island whose blocks get swapped on every cycle
        for (int y = 0; y < 3; y++) {
            for (int z = 0; z < 3; z++) {
                for (int x = 0; x < 6; x++) {
                    RANDOM_AREA.add(ORIGIN.m_7918_(x, y, z));
                }
            }
        }
        // Puts the @SubscribeEvent handlers of this instance on the Forge bus, while setup is
        // attached separately to the mod event bus.
        MinecraftForge.EVENT_BUS.register(this);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent e) {
        // Loading must come before rebuilding, so that the first pool already leaves out the saved
        // blacklist ids.
        e.enqueueWork(() -> {
            loadBlacklist();
            rebuildPool();
        });
    }

    @SubscribeEvent
    public void onJoin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;

        ServerLevel level = p.m_284548_();
        // m_8733_ and the m_9158_ call below both get the position from CENTER.m_7494_() and the
        // angle 0.0F, so each joining player is sent to the same spot in its current level.
        level.m_8733_(CENTER.m_7494_(), 0.0F);

        p.m_9158_(level.m_46472_(), CENTER.m_7494_(), 0.0F, true, false);

        p.m_213846_(Component.m_237115_("randomblocks.help"));
        // The start tip is sent only while the loop has not been started; the help text is sent on
        // every join.
        if (!started) {
            p.m_213846_(Component.m_237115_("randomblocks.tip.start"));
        }
    }

    @SubscribeEvent
    public void onCommands(RegisterCommandsEvent e) {
        // The requirement predicate passes 0 to m_6761_ for every subcommand. Each executor
        // returns 1 on success and 0 when it rejects the input.
        LiteralArgumentBuilder<CommandSourceStack> root =
                Commands.m_82127_("randomblocks")
                        .requires(s -> s.m_6761_(0))
                        .then(Commands.m_82127_("start")
                                .executes(ctx -> {
                                    started = true;
                                    // Starting does not swap blocks at once; it only resets the
                                    // countdown to a full period, e.g. 30 s gives 600 ticks.
                                    remainTicks = Math.max(1, rateSec * 20);
                                    ctx.getSource().m_288197_(() -> Component.m_237115_("randomblocks.msg.started"), true);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("setrate")
                                .then(Commands.m_82129_("seconds", IntegerArgumentType.integer(1, 3600))
                                        .executes(ctx -> {
                                            // Brigadier limits the value to 1..3600, so rateSec *
                                            // 20 is at most 72000. The new period also restarts
                                            // the current countdown.
                                            rateSec = IntegerArgumentType.getInteger(ctx, "seconds");
                                            remainTicks = Math.max(1, rateSec * 20);
                                            ctx.getSource().m_288197_(() -> Component.m_237110_("randomblocks.msg.rate", rateSec), true);
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("force")
                                .executes(ctx -> {
                                    ServerLevel level = ctx.getSource().m_81372_();
                                    // The command is refused outside the level whose key is
                                    // Level.f_46428_, which is the same level onLevelTick works
                                    // on.
                                    if (level.m_46472_() != Level.f_46428_) {
                                        ctx.getSource().m_81352_(Component.m_237115_("randomblocks.msg.overworld"));
                                        return 0;
                                    }
                                    // The pool is rebuilt only when it is empty; if it is still
                                    // empty afterwards, the command returns 0 without a message.
                                    if (POOL.isEmpty()) rebuildPool();
                                    if (POOL.isEmpty()) return 0;
                                    randomize(level);
                                    // A forced swap works even before start and restarts the
                                    // countdown, so the next automatic swap comes a full period
                                    // later.
                                    remainTicks = Math.max(1, rateSec * 20);
                                    ctx.getSource().m_288197_(() -> Component.m_237115_("randomblocks.msg.forced"), true);
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("status")
                                .executes(ctx -> {
                                    // The seconds shown come from integer division, so 599
                                    // remaining ticks read as 29.
                                    int pool = POOL.size();
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237110_("randomblocks.msg.status",
                                                    started ? "ON" : "OFF", rateSec, pool, remainTicks / 20),
                                            false
                                    );
                                    return 1;
                                })
                        )
                        .then(Commands.m_82127_("addblacklist")
                                .executes(ctx -> {
                                    // Both blacklist commands use the command source's player and
                                    // only accept a non-empty held stack whose item is a
                                    // BlockItem; anything else gets the "notblock" error.
                                    ServerPlayer p = ctx.getSource().m_81375_();
                                    ItemStack stack = p.m_21205_();
                                    if (!stack.m_41619_() && stack.m_41720_() instanceof BlockItem bi) {
                                        Block b = bi.m_40614_();
                                        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
                                        if (id == null) {
                                            ctx.getSource().m_81352_(Component.m_237115_("randomblocks.msg.notblock"));
                                            return 0;
                                        }
                                        // Set.add returns false for a duplicate id. In that case
                                        // the command reports "already", skips saving and
                                        // rebuilding, and still returns 1.
                                        boolean added = dynamicBlacklist.add(id);
                                        if (added) {
                                            saveBlacklist();
                                            rebuildPool();
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237110_("randomblocks.msg.added", id.toString()),
                                                    true
                                            );
                                        } else {
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237110_("randomblocks.msg.already", id.toString()),
                                                    true
                                            );
                                        }
                                        return 1;
                                    } else {
                                        ctx.getSource().m_81352_(Component.m_237115_("randomblocks.msg.notblock"));
                                        return 0;
                                    }
                                })
                        )
                        .then(Commands.m_82127_("removeblacklist")
                                .executes(ctx -> {
                                    ServerPlayer p = ctx.getSource().m_81375_();
                                    ItemStack stack = p.m_21205_();
                                    if (!stack.m_41619_() && stack.m_41720_() instanceof BlockItem bi) {
                                        Block b = bi.m_40614_();
                                        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
                                        if (id == null) {
                                            ctx.getSource().m_81352_(Component.m_237115_("randomblocks.msg.notblock"));
                                            return 0;
                                        }
                                        // Removing an id that is not in the set reports "notin"
                                        // and returns 1 without touching the file or the pool.
                                        boolean removed = dynamicBlacklist.remove(id);
                                        if (removed) {
                                            saveBlacklist();
                                            rebuildPool();
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237110_("randomblocks.msg.removed", id.toString()),
                                                    true
                                            );
                                        } else {
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237110_("randomblocks.msg.notin", id.toString()),
                                                    true
                                            );
                                        }
                                        return 1;
                                    } else {
                                        ctx.getSource().m_81352_(Component.m_237115_("randomblocks.msg.notblock"));
                                        return 0;
                                    }
                                })
                        );

        LiteralCommandNode<CommandSourceStack> node = e.getDispatcher().register(root);
        // Redirecting to the registered root node makes every subcommand available under "rb" as
        // well.
        e.getDispatcher().register(Commands.m_82127_("rb").redirect(node));
    }

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent e) {
        // The handler reacts only to the END phase of a tick, on a ServerLevel whose key is
        // Level.f_46428_.
        if (e.phase != TickEvent.Phase.END) return;
        if (!(e.level instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;

        // This runs once per mod instance, so later ticks never rebuild the island or refill the
        // chest.
        if (!built) {
            buildIsland(level);
            built = true;
        }

        // The bar's player list is refreshed on every tick before the countdown check, so the bar
        // updates even while stopped. Only players whose m_9236_ is this level are passed to
        // m_6543_.
        BAR.m_7706_();
        for (ServerPlayer p : level.m_7654_().m_6846_().m_11314_()) {
            if (p.m_9236_() == level) {
                BAR.m_6543_(p);
            }
        }
        BAR.m_8321_(true);

        if (!started) return;
        // The countdown pauses while this level's m_6907_ collection is empty, and resumes from
        // the same value later.
        if (level.m_6907_().isEmpty()) return;

        if (POOL.isEmpty()) rebuildPool();
        if (POOL.isEmpty()) return;

        // The swap fires on the tick where the counter reaches 0, and then the counter reloads to
        // rateSec * 20.
        remainTicks--;
        if (remainTicks <= 0) {
            randomize(level);
            remainTicks = Math.max(1, rateSec * 20);
        }

        // Fraction of the period left, clamped to 0..1. For example, 300 remaining ticks at
        // rateSec 30 gives 300 / 600 = 0.5.
        float prog = Math.max(0f, Math.min(1f, remainTicks / (rateSec * 20f)));
        BAR.m_142711_(prog);
        BAR.m_6456_(Component.m_237110_("randomblocks.bar", remainTicks / 20));
    }

    private void buildIsland(ServerLevel lvl) {
        for (BlockPos p : RANDOM_AREA) {
            // The layer is measured from ORIGIN. Positions with a difference of 2 get one block
            // state and the rest get another.
            int y = p.m_123342_() - ORIGIN.m_123342_();
            BlockState s = (y == 2) ? Blocks.f_50440_.m_49966_() : Blocks.f_50493_.m_49966_();
            lvl.m_46597_(p, s);
        }

        // The chest sits three layers above ORIGIN. Slots 0 and 1 are filled only if a block
        // entity of type f_58918_ is found there.
        chestPos = ORIGIN.m_7918_(0, 3, 0);
        lvl.m_46597_(chestPos, Blocks.f_50087_.m_49966_());
        lvl.m_141902_(chestPos, BlockEntityType.f_58918_)
                .ifPresent(be -> {
                    be.m_6836_(0, new ItemStack(Blocks.f_50440_));
                    be.m_6836_(1, new ItemStack(Items.f_42799_));
                });

        // Clearing first ensures that the protected set never keeps entries from an earlier build.
        protectedPos.clear();
        protectedPos.add(chestPos);
    }

    /**
     * Does nothing when the pool is empty. Otherwise it fills every unprotected area position with
     * the default state of one block.
     */
    private void randomize(ServerLevel lvl) {
        if (POOL.isEmpty()) return;
        // A single index is drawn with POOL.size() as the bound, so all positions receive the same
        // block in each cycle.
        Block pick = POOL.get(RNG.m_188503_(POOL.size()));
        BlockState state = pick.m_49966_();

        for (BlockPos p : RANDOM_AREA) {
            if (protectedPos.contains(p)) continue;
            lvl.m_46597_(p, state);
        }
    }

    /**
     * Rebuilds from the full block registry each time, so changes to the blacklist or the registry
     * take effect on the next call.
     */
    private void rebuildPool() {
        POOL.clear();
        for (Block b : ForgeRegistries.BLOCKS) {
            if (allow(b)) POOL.add(b);
        }
    }

    /**
     * Rejects a block if its default state makes m_60795_ true, if its fluid state fails m_76178_,
     * or if it is one of the listed blocks, a door, a bed, any chest type or a state with property
     * f_61401_. It also rejects blocks with no registry key or with a blacklisted id.
     */
    private boolean allow(Block b) {
        BlockState s = b.m_49966_();
        if (s.m_60795_()) return false;
        if (!s.m_60819_().m_76178_()) return false;

        if (b == Blocks.f_50142_
                || b == Blocks.f_50257_
                || b == Blocks.f_50258_
                || b == Blocks.f_50446_) return false;

        if (b == Blocks.f_50272_
                || b == Blocks.f_50447_
                || b == Blocks.f_50448_) return false;

        if (b == Blocks.f_50677_
                || b == Blocks.f_50454_) return false;

        if (b instanceof DoorBlock) return false;
        if (b instanceof BedBlock) return false;

        if (b instanceof ChestBlock || b instanceof TrappedChestBlock || b instanceof EnderChestBlock) return false;

        if (s.m_61138_(BlockStateProperties.f_61401_)) return false;

        // The id check comes last, so blacklisting only matters for blocks that pass all the fixed
        // rules above.
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(b);
        if (id == null) return false;
        if (dynamicBlacklist.contains(id)) return false;

        return true;
    }

    /**
     * A missing file leaves the current set unchanged, and every exception is swallowed. The set
     * is cleared only after the text parses, so a non-array document leaves it empty.
     */
    private void loadBlacklist() {
        try {
            if (!Files.exists(BLACKLIST_FILE)) return;
            String txt = Files.readString(BLACKLIST_FILE, StandardCharsets.UTF_8);
            JsonElement element = JsonParser.parseString(txt);
            dynamicBlacklist.clear();
            if (element.isJsonArray()) {
                for (JsonElement e : element.getAsJsonArray()) {
                    // Each entry must read as a string; ids for which m_135820_ returns null are
                    // skipped. An exception partway through leaves only the entries read before
                    // it.
                    ResourceLocation rl = ResourceLocation.m_135820_(e.getAsString());
                    if (rl != null) dynamicBlacklist.add(rl);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Writes the whole set as a pretty-printed JSON array in HashSet iteration order, so the order
     * of entries in the file is not fixed.
     */
    private void saveBlacklist() {
        try {
            JsonArray arr = new JsonArray();
            for (ResourceLocation rl : dynamicBlacklist) {
                arr.add(rl.toString());
            }
            // The parent directories are created first so that the write can succeed. Failures are
            // ignored, which leaves the in-memory set as the only copy.
            Files.createDirectories(BLACKLIST_FILE.getParent());
            Files.writeString(BLACKLIST_FILE, GSON.toJson(arr), StandardCharsets.UTF_8);
        } catch (Exception ignored) {}
    }
}
