// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.resources.IResourceManager, not part of the mod.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    IResource func_110536_a(ResourceLocation location) throws IOException;
}
