// Brigadier replacement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { root.then(command); return new LiteralCommandNode<>(command); }
    public int execute(String input, S source) throws CommandSyntaxException {
        var context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S, ?> node = root;
        for (String token : input.split(" +")) {
            // The first permitted argument or matching literal wins, in order; Brigadier prefers a
            // matching literal over arguments.
            node = (node.target != null ? node.target.builder : node).arguments.stream().filter(c -> c.requirement.test(source) && (c.type != null || c.name.equals(token)))
                    .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown command at " + token));
            if (node.type != null) context.arguments().put(node.name, node.type.parse(token));
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command");
        return node.command.run(context);
    }
}
