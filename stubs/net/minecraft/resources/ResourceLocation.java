// Game stand-in.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation m_135820_(String id) { return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new ResourceLocation(id.contains(":") ? id : "minecraft:" + id) : null; }
    public String toString() { return id; }
}
