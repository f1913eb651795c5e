// Forge stand-in.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.*;

public interface IModFileInfo { IModFile getFile(); }
