// Game stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public int m_123342_() { return y; }
    /**
     * Prints bare x y z, unlike the game's labelled form.
     */
    public String toString() { return x + " " + y + " " + z; }
}
