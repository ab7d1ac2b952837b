// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraftforge.event.terraingen.TerrainGen, not part of the mod.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posts terrain-generation events and reads their answers. */
public class TerrainGen {
    /** True unless a listener answered DENY to placing this kind of feature. */
    public static boolean decorate(World world, Random rand, ChunkPos chunkPos, BlockPos placementPos, DecorateBiomeEvent.Decorate.EventType type) {
        DecorateBiomeEvent.Decorate event = new DecorateBiomeEvent.Decorate(world, rand, chunkPos, placementPos, type);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    public static boolean decorate(World world, Random rand, ChunkPos chunkPos, DecorateBiomeEvent.Decorate.EventType type) {
        return decorate(world, rand, chunkPos, null, type);
    }
}
