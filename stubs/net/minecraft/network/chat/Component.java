// Game stand-in.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, Object... args) {
    public static Map<String, String> lang = new HashMap<>();
    public static Component m_237113_(String text) { return new Component(text, (Object[]) null); }
    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    /**
     * Looks keys up in the lang file; the game's toString does not translate.
     */
    public String toString() { return args == null ? text : String.format(lang.getOrDefault(text, text), args); }
}
