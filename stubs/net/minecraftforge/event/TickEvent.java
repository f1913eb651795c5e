// Forge stand-in.
package net.minecraftforge.event;

import net.minecraft.world.level.*;

public class TickEvent {
    public enum Phase { START, END }
    public static class LevelTickEvent {
        public Phase phase;
        public Level level;
        public LevelTickEvent(Phase phase, Level level) { this.phase = phase; this.level = level; }
    }
}
