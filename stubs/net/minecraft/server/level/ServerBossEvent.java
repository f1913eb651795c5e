// Game stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;

public class ServerBossEvent extends BossEvent {
    /**
     * Holds every bar ever built, across server runs; the game keeps no such list.
     */
    public static List<ServerBossEvent> all = new ArrayList<>();
    public Set<ServerPlayer> players = new HashSet<>();
    public Component name;
    public float progress = 1;
    public boolean visible;
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; all.add(this); }
    public void m_7706_() { players.clear(); }
    public void m_6543_(ServerPlayer player) { players.add(player); }
    public void m_8321_(boolean visible) { this.visible = visible; }
    public void m_142711_(float progress) { this.progress = progress; }
    public void m_6456_(Component name) { this.name = name; }
}
