// Game stand-in.
package net.minecraft.util;

/**
 * A Random subclass here; the game's RandomSource is an interface.
 */
public class RandomSource extends java.util.Random {
    public static RandomSource m_216327_() { return new RandomSource(); }
    public int m_188503_(int bound) { return nextInt(bound); }
}
