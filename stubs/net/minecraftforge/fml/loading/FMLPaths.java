// Forge stand-in: the game dir is the working dir.
package net.minecraftforge.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    CONFIGDIR;
    public Path get() { return Path.of("config"); }
}
