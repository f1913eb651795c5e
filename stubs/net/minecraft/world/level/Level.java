// Game stand-in.
package net.minecraft.world.level;

import net.minecraft.resources.*;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("minecraft:overworld");
    public ResourceKey<Level> dimension;
    public ResourceKey<Level> m_46472_() { return dimension; }
}
