// Forge stand-in.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.repository.*;

public record AddPackFindersEvent(PackType getPackType, List<RepositorySource> sources) {
    public void addRepositorySource(RepositorySource source) { sources.add(source); }
}
