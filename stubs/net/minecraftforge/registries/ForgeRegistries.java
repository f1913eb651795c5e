// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.world.level.block.*;

public class ForgeRegistries { public static final IForgeRegistry<Block> BLOCKS = Blocks.ALL; }
