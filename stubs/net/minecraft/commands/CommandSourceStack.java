// Game stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer player, ServerLevel m_81372_) {
    /**
     * Fixed levels here: no player passes up to 4, a player only 0, rather than per-source levels.
     */
    public boolean m_6761_(int level) { return level <= (player == null ? 4 : 0); }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { say(message.get()); }
    public void m_81352_(Component message) { say("FAILED: " + message); }
    void say(Object message) { System.out.println("[" + (player == null ? "Server" : player.name) + "] " + message); }
    public ServerPlayer m_81375_() throws CommandSyntaxException { if (player == null) throw new CommandSyntaxException("A player is required"); return player; }
}
