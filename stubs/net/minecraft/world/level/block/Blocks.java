// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Registers only these blocks, far fewer than the game, so other ids look up as null.
 */
public class Blocks {
    public static final IForgeRegistry<Block> ALL = new IForgeRegistry<>();
    public static final Block f_50440_ = add("grass_block"), f_50493_ = add("dirt"), f_50087_ = add("chest", new ChestBlock()), f_50142_ = add("nether_portal"),
            f_50257_ = add("end_portal"), f_50258_ = add("end_portal_frame"), f_50446_ = add("end_gateway"), f_50272_ = add("command_block"),
            f_50447_ = add("repeating_command_block"), f_50448_ = add("chain_command_block"), f_50677_ = add("jigsaw"), f_50454_ = add("structure_void");
    static {
        add("air", new Block("air")); add("water", new Block("fluid")); add("lava", new Block("fluid")); add("tall_grass", new Block("half"));
        add("stone"); add("sand"); add("oak_log");
        add("oak_door", new DoorBlock()); add("red_bed", new BedBlock()); add("trapped_chest", new TrappedChestBlock()); add("ender_chest", new EnderChestBlock());
    }
    static Block add(String id) { return add(id, new Block()); }
    static Block add(String id, Block block) { ALL.put(ResourceLocation.m_135820_(id), block); return block; }
}
