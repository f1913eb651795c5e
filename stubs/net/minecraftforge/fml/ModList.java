// Forge stand-in.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import net.minecraftforge.forgespi.language.*;

public class ModList {
    public static Map<String, Path> files = new HashMap<>();
    public static ModList get() { return new ModList(); }
    /**
     * Forge gives null for an unknown id; here the lookup later throws.
     */
    public IModFileInfo getModFileById(String modid) { return () -> path -> files.get(modid).resolve(String.join("/", path)); }
}
