// Game stand-in.
package net.minecraft.server.packs.repository;

import com.google.gson.*;
import java.nio.file.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.packs.*;

public record Pack(String id, Component title, String description) {
    public interface ResourcesSupplier { PathPackResources open(String id); }
    public enum Position { TOP, BOTTOM }
    /**
     * Reads only format and description; required, type, position and source are ignored here.
     */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier supplier, PackType type, Position position, PackSource source) {
        try { var pack = new Gson().fromJson(Files.readString(supplier.open(id).root().resolve("pack.mcmeta")), JsonObject.class).getAsJsonObject("pack");
            return pack.get("pack_format").getAsInt() > 0 ? new Pack(id, title, pack.get("description").getAsString()) : null; } catch (Exception e) { return null; }
    }
}
