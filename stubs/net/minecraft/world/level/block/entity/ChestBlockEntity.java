// Game stand-in.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.world.item.*;

public class ChestBlockEntity {
    public Map<Integer, ItemStack> items = new TreeMap<>();
    /**
     * Any int slot is accepted, unlike the game's 27-slot chest.
     */
    public void m_6836_(int slot, ItemStack stack) { items.put(slot, stack); }
}
