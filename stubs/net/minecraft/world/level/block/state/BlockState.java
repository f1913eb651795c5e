// Game stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block block, String kind) {
    public boolean m_60795_() { return kind.equals("air"); }
    public FluidState m_60819_() { return new FluidState(!kind.equals("fluid")); }
    public boolean m_61138_(Property<?> property) { return property == BlockStateProperties.f_61401_ && kind.equals("half"); }
}
