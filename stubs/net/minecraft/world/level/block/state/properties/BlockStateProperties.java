// Game stand-in.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties { public static final Property<String> f_61401_ = new Property<>(); }
