// Brigadier replacement.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    public String name;
    public ArgumentType<?> type;
    public Predicate<S> requirement = s -> true;
    public Command<S> command;
    public CommandNode<S> target;
    /**
     * Children may follow redirect here; Brigadier throws on that.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add(argument); return (T) this; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public T redirect(CommandNode<S> target) { this.target = target; return (T) this; }
}
