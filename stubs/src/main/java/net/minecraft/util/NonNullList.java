// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.NonNullList, not part of the mod.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();

    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }

    @Override public E get(int i) { return items.get(i); }
    @Override public int size() { return items.size(); }
    @Override public E set(int i, E e) { return items.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { items.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return items.remove(i); }
}
