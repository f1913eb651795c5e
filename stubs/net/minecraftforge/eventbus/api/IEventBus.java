// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

/**
 * A class here; Forge's IEventBus is an interface that dispatches by event type.
 */
public class IEventBus {
    List<Consumer<Object>> listeners = new ArrayList<>();
    public void register(Object target) {
        for (Method m : (target instanceof Class<?> c ? c : target.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class))
                listeners.add(e -> { if (m.getParameterTypes()[0].isInstance(e)) try { m.invoke(target, e); } catch (ReflectiveOperationException x) { throw new RuntimeException(x); } });
    }
    public <E> void addListener(Consumer<E> listener) { listeners.add((Consumer<Object>) listener); }
    public void post(Object event) {
        for (var listener : listeners) // one for another event type fails its cast here
            try { listener.accept(event); } catch (ClassCastException e) { if (!"post".equals(e.getStackTrace()[0].getMethodName())) throw e; }
    }
}
