// Brigadier replacement.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.builder.*;

/**
 * Holds only a builder here; Brigadier's nodes keep children, requirement and command.
 */
public class CommandNode<S> { public ArgumentBuilder<S, ?> builder; }
