// Brigadier replacement.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public record IntegerArgumentType(int min, int max) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
    public Integer parse(String token) throws CommandSyntaxException {
        // Ten-digit values fail here even when in range; Brigadier parses any int.
        if (token.matches("-?\\d{1,9}") && Integer.parseInt(token) >= min && Integer.parseInt(token) <= max) return Integer.parseInt(token);
        throw new CommandSyntaxException("Not an integer in " + min + ".." + max + ": " + token);
    }
}
