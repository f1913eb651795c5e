// Game stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    MinecraftServer server;
    public Map<BlockPos, BlockState> blocks = new HashMap<>();
    public Map<BlockPos, ChestBlockEntity> chests = new HashMap<>();
    public BlockPos spawn;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this.server = server; this.dimension = dimension; }
    public void m_8733_(BlockPos pos, float angle) { spawn = pos; }
    public MinecraftServer m_7654_() { return server; }
    public List<ServerPlayer> m_6907_() { return server.m_6846_().m_11314_().stream().filter(p -> p.level == this).toList(); }
    public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); chests.put(pos, state.block() instanceof ChestBlock ? new ChestBlockEntity() : null); }
    /**
     * Ignores the requested type and returns any chest stored here, where the game checks the
     * type.
     */
    public <T> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) { return Optional.ofNullable((T) chests.get(pos)); }
}
