// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry (host, not part of the mod).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    /** Base of every registrable host object (blocks, items, biomes, potions, sounds...). */
    @SuppressWarnings("unchecked")
    abstract class Impl<V> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        public final V setRegistryName(ResourceLocation name) {
            registryName = name;
            return (V) this;
        }

        /** A name without a namespace takes the id of the mod being loaded ("minecraft" outside mods). */
        public final V setRegistryName(String name) {
            return setRegistryName(name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(Loader.activeModId(), name));
        }

        public final V setRegistryName(String modid, String name) {
            return setRegistryName(new ResourceLocation(modid, name));
        }

        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
