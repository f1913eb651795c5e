// Game stand-in.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> { public static final BlockEntityType<ChestBlockEntity> f_58918_ = new BlockEntityType<>(); }
