// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): com.Zeno410Utils.Mutable, not part of the mod.
package com.Zeno410Utils;

/** A settable value holder. */
public class Mutable<T> {
    private T value;

    public Mutable(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    /** Copies the other holder's current value. */
    public void set(Mutable<T> other) {
        this.value = other.value();
    }
}
