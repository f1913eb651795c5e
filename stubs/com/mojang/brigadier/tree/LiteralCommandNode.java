// Brigadier replacement.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.builder.*;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(ArgumentBuilder<S, ?> builder) { this.builder = builder; }
}
