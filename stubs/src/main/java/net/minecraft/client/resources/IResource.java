// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.client.resources.IResource, not part of the mod.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
