// Game stand-in.
package net.minecraft.world.item;

public class Item {
    String id;
    /**
     * Takes a plain id string; the game's constructor takes item properties.
     */
    public Item(String id) { this.id = id; }
    public String toString() { return id; }
}
