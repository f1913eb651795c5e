// Game stand-in.
package net.minecraft.server.packs;

import java.nio.file.*;

public record PathPackResources(String name, Path root, boolean builtin) {}
