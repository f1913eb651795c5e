// Game stand-in.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public String name, respawn;
    public ServerLevel level;
    public ItemStack hand = new ItemStack((Item) null);
    public ServerPlayer(String name, ServerLevel level) { this.name = name; this.level = level; }
    public ServerLevel m_284548_() { return level; }
    public Level m_9236_() { return level; }
    /**
     * Stores one text line; angle and message flag are ignored.
     */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) { respawn = dimension + " " + pos + (forced ? " forced" : ""); }
    public void m_213846_(Component message) { System.out.println("[" + name + "] " + message); }
    public ItemStack m_21205_() { return hand; }
}
