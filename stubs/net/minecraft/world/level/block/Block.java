// Game stand-in: kind is "air", "fluid", "half" (two blocks tall) or "".
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
    BlockState state;
    public Block(String kind) { state = new BlockState(this, kind); }
    public Block() { this(""); }
    public BlockState m_49966_() { return state; }
}
