// Game stand-in.
package net.minecraft.resources;

/**
 * Holds one id string, not a registry and location pair.
 */
public record ResourceKey<T>(String id) { public String toString() { return id; } }
