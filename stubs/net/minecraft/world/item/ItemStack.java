// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public record ItemStack(Item m_41720_) {
    public ItemStack(Block block) { this(new BlockItem(block)); }
    public boolean m_41619_() { return m_41720_ == null; }
    public String toString() { return "" + m_41720_; }
}
