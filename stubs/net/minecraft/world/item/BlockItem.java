// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class BlockItem extends Item {
    Block block;
    public BlockItem(Block block) { super("" + ForgeRegistries.BLOCKS.getKey(block)); this.block = block; }
    public Block m_40614_() { return block; }
}
