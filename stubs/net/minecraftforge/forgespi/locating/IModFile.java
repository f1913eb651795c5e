// Forge stand-in.
package net.minecraftforge.forgespi.locating;

import java.nio.file.*;

public interface IModFile { Path findResource(String... path); }
