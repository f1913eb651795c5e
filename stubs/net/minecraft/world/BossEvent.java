// Game stand-in.
package net.minecraft.world;

public abstract class BossEvent {
    public enum BossBarColor { GREEN }
    public enum BossBarOverlay { PROGRESS }
}
