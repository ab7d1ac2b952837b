// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus (host, not part of the mod).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    /** A Class subscribes its static handlers, any other object its instance handlers. */
    public void register(Object target) {
        // Registering the same target twice adds its handlers again, so each runs twice per post;
        // Forge ignores a target it already holds.
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            method.setAccessible(true);
            // Forge rejects a handler without exactly one Event-typed parameter with
            // IllegalArgumentException; this stub checks neither, so a handler with no parameters
            // fails here.
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            Listener listener = new Listener(isClass ? null : target, method, sub, generic instanceof Class ? (Class<?>) generic : null);
            // Listeners stay sorted by priority, in registration order within one priority.
            int i = 0;
            while (i < listeners.size() && listeners.get(i).sub.priority().compareTo(sub.priority()) <= 0) {
                i++;
            }
            listeners.add(i, listener);
        }
    }

    /** Runs every matching listener; returns whether the event ended up canceled. */
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.method.getParameterTypes()[0].isInstance(event)
                    || listener.generic != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != listener.generic)
                    || event.isCanceled() && !listener.sub.receiveCanceled()) {
                continue;
            }
            try {
                listener.method.invoke(listener.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent sub;
        final Class<?> generic;

        Listener(Object target, Method method, SubscribeEvent sub, Class<?> generic) {
            this.target = target;
            this.method = method;
            this.sub = sub;
            this.generic = generic;
        }
    }
}
