// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistry (host, not part of the mod).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Entries by registry name, in registration order; the vanilla registries are views of these. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    public Class<V> getRegistrySuperType() {
        return type;
    }

    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        // Forge fails on a null name with NullPointerException instead.
        if (name == null) {
            throw new IllegalArgumentException("no registry name: " + value);
        }
        if (entries.putIfAbsent(name, value) != null) {
            throw new IllegalArgumentException("duplicate registry name " + name + " in " + type.getSimpleName());
        }
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    public V getValue(ResourceLocation key) {
        // An unknown key gives null here; Forge gives the registry's default value when it has
        // one, such as air for blocks.
        return entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        return entries.get(value.getRegistryName()) == value ? value.getRegistryName() : null;
    }

    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    public Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(entries.values());
    }

    public Iterator<V> iterator() {
        return getValuesCollection().iterator();
    }
}
