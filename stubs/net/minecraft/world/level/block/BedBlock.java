// Game stand-in.
package net.minecraft.world.level.block;

public class BedBlock extends Block {}
