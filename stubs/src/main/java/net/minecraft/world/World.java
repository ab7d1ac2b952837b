// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.World, not part of the mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A world of 16x256x16 chunks made by an IChunkGenerator (populated once the +x, +z neighbours exist),
 * with block updates, scheduled ticks, entities, simple light, per-world saved data and recorded sounds.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public boolean captureBlockSnapshots;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
    /** Host: every sound played, in order. */
    public final List<PlayedSound> playedSounds = new ArrayList<PlayedSound>();

    protected final long seed;
    protected final BiomeProvider biomeProvider;
    protected IChunkGenerator generator;
    protected final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final IChunkProvider chunkProvider = new IChunkProvider() {
        @Override
        public Chunk func_186026_b(int x, int z) {
            return chunks.get(ChunkPos.func_77272_a(x, z));
        }
    };
    private final MapStorage perWorldStorage = new MapStorage(null);
    private final TreeSet<ScheduledTick> pendingTicks = new TreeSet<ScheduledTick>();
    private long tickSequence;
    private long totalTime;
    private long worldTime;
    private boolean generating;

    /** Host constructor; the generator may be set later through {@link #setChunkGenerator}. */
    protected World(boolean remote, int dimension, long seed, BiomeProvider biomes, IChunkGenerator generator) {
        this.field_72995_K = remote;
        this.field_73011_w = new WorldProvider(this, dimension);
        this.seed = seed;
        this.biomeProvider = biomes;
        this.generator = generator;
    }

    /** Host: the chunk generator (needed when the generator takes the world in its constructor). */
    public void setChunkGenerator(IChunkGenerator generator) {
        this.generator = generator;
    }

    /** Host: where per-world saved data is read and written (&lt;dir&gt;/data/&lt;name&gt;.dat); null = memory only. */
    public void setSaveDirectory(java.io.File dir) {
        perWorldStorage.setDirectory(dir == null ? null : new java.io.File(dir, "data"));
    }

    // ---- chunks ----

    public IChunkProvider func_72863_F() {
        return chunkProvider;
    }

    /** The chunk at chunk coordinates (x, z), generating (and populating what became ready) if missing. */
    public Chunk func_72964_e(int x, int z) {
        Chunk chunk = chunks.get(ChunkPos.func_77272_a(x, z));
        if (chunk != null) {
            return chunk;
        }
        if (generator == null) {
            chunk = new Chunk(this, null, x, z);
        } else {
            chunk = generator.func_185932_a(x, z);
        }
        chunks.put(ChunkPos.func_77272_a(x, z), chunk);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
        // a chunk is populated once it and its +x, +z, +x+z neighbours exist; this one may complete up to four
        populateIfReady(x, z);
        populateIfReady(x - 1, z);
        populateIfReady(x, z - 1);
        populateIfReady(x - 1, z - 1);
        return chunk;
    }

    private void populateIfReady(int x, int z) {
        Chunk chunk = chunks.get(ChunkPos.func_77272_a(x, z));
        if (chunk == null || chunk.func_177419_t() || chunk.populating || generator == null) {
            return;
        }
        if (!func_175680_a(x + 1, z) || !func_175680_a(x, z + 1) || !func_175680_a(x + 1, z + 1)) {
            return;
        }
        chunk.populating = true;
        boolean wasGenerating = generating;
        generating = true;
        try {
            generator.func_185931_b(x, z);
        } finally {
            generating = wasGenerating;
            chunk.populating = false;
            chunk.func_177446_d(true);
        }
    }

    /** Whether chunk (x, z) is loaded (generates nothing). */
    public boolean func_175680_a(int x, int z) {
        return chunks.containsKey(ChunkPos.func_77272_a(x, z));
    }

    public Chunk func_175726_f(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public boolean func_175667_e(BlockPos pos) {
        return func_175680_a(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    public boolean func_175697_a(BlockPos center, int radius) {
        return func_175707_a(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius));
    }

    public boolean func_175707_a(BlockPos from, BlockPos to) {
        if (Math.max(from.func_177956_o(), to.func_177956_o()) < 0 || Math.min(from.func_177956_o(), to.func_177956_o()) > 255) {
            return false;
        }
        int x0 = Math.min(from.func_177958_n(), to.func_177958_n()) >> 4, x1 = Math.max(from.func_177958_n(), to.func_177958_n()) >> 4;
        int z0 = Math.min(from.func_177952_p(), to.func_177952_p()) >> 4, z1 = Math.max(from.func_177952_p(), to.func_177952_p()) >> 4;
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                if (!func_175680_a(x, z)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Host: loaded chunks. */
    public java.util.Collection<Chunk> getLoadedChunks() {
        return chunks.values();
    }

    // ---- blocks ----

    private static boolean outside(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() > 255
                || Math.abs(pos.func_177958_n()) >= 30000000 || Math.abs(pos.func_177952_p()) >= 30000000;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        if (outside(pos)) {
            return Blocks.field_150350_a.func_176223_P();
        }
        return func_175726_f(pos).func_177435_g(pos);
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    /**
     * Sets a state. Flags: 1 notifies the neighbours, 2 sends the change to clients, 4 (with 2) skips the
     * client re-render, 16 skips observers. Returns false when nothing changed.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (outside(pos)) {
            return false;
        }
        Chunk chunk = func_175726_f(pos);
        IBlockState old = chunk.func_177436_a(pos, state);
        if (old == null) {
            return false;
        }
        if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0)) {
            func_184138_a(pos, old, state, flags);
        }
        if (!field_72995_K && (flags & 1) != 0) {
            func_175685_c(pos, old.func_177230_c(), (flags & 16) == 0);
        }
        return true;
    }

    /** A block change to be sent to clients; the server world queues it for the chunk's watchers. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Breaks the block, dropping it as items when asked. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c().isAir(state, this, pos)) {
            return false;
        }
        if (dropBlock) {
            state.func_177230_c().func_176226_b(this, pos, state, 0);
        }
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Tells the six neighbours of pos that the block there (was blockType) changed. */
    public void func_175685_c(BlockPos pos, Block blockType, boolean updateObservers) {
        for (EnumFacing facing : EnumFacing.values()) {
            func_190524_a(pos.func_177972_a(facing), blockType, pos);
        }
    }

    /** Runs neighborChanged of the block at pos, caused by a change of blockIn at fromPos. */
    public void func_190524_a(BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (field_72995_K || outside(pos) || !func_175667_e(pos)) {
            return;
        }
        IBlockState state = func_180495_p(pos);
        state.func_177230_c().func_189540_a(state, this, pos, blockIn, fromPos);
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        if (outside(pos)) {
            return null;
        }
        return func_175726_f(pos).func_177424_a(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (!outside(pos) && tile != null) {
            func_175726_f(pos).func_177426_a(pos, tile);
        }
    }

    public void func_175713_t(BlockPos pos) {
        if (!outside(pos)) {
            func_175726_f(pos).func_177425_e(pos);
        }
    }

    /** Whether the block can be placed at pos: free of entities (unless skipped), replaceable and accepted by the block. */
    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity placer) {
        IBlockState existing = func_180495_p(pos);
        if (!skipCollisionCheck && block.func_176223_P().func_185904_a().func_76230_c()
                && !func_72855_b(new AxisAlignedBB(pos))) {
            return false;
        }
        return existing.func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
    }

    /** Player may change the block at pos: inside the world border. */
    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return !outside(pos);
    }

    // ---- host player actions ----

    /**
     * Host: player breaks the block at pos as in survival: shears on a shearable block give its sheared drops
     * instead; else onBlockHarvested, the block is removed, and (not in creative) harvestBlock drops with the
     * held item. Returns whether it was removed.
     */
    public boolean harvestBlock(EntityPlayer player, BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block.isAir(state, this, pos)) {
            return false;
        }
        ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
        if (held.func_77973_b() == Items.field_151097_aZ && block instanceof IShearable && ((IShearable) block).isShearable(held, this, pos)) {
            for (ItemStack drop : ((IShearable) block).onSheared(held, this, pos, 0)) {
                Block.func_180635_a(this, pos, drop);
            }
            return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        }
        TileEntity tile = func_175625_s(pos);
        block.func_176208_a(this, pos, state, player);
        boolean removed = func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        if (removed && !player.field_71075_bZ.field_75098_d) {
            block.func_180657_a(this, player, pos, state, tile, player.func_184586_b(EnumHand.MAIN_HAND).copy());
        }
        return removed;
    }

    /**
     * Host: player uses hand on face side of the block at pos: the block's onBlockActivated first, then the
     * held item's onItemUse (a creative player keeps the stack size).
     */
    public EnumActionResult rightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c().func_180639_a(this, pos, state, player, hand, side, hitX, hitY, hitZ)) {
            return EnumActionResult.SUCCESS;
        }
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) {
            return EnumActionResult.PASS;
        }
        int count = stack.getCount();
        EnumActionResult result = stack.func_77973_b().func_180614_a(player, this, pos, hand, side, hitX, hitY, hitZ);
        if (player.field_71075_bZ.field_75098_d) {
            stack.setCount(count);
        }
        return result;
    }

    /**
     * Host: player uses the item in hand in the air (onItemRightClick). The returned stack goes into the hand;
     * on SUCCESS an item with a use duration starts being used and finishes after that many world ticks.
     */
    public EnumActionResult rightClickItem(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) {
            return EnumActionResult.PASS;
        }
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(this, player, hand);
        ItemStack after = result.func_188398_b();
        if (after != stack || after.func_190926_b()) {
            player.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
        }
        if (result.func_188397_a() == EnumActionResult.SUCCESS && !after.func_190926_b()
                && after.func_77973_b().func_77626_a(after) > 0 && player.func_184607_cu().func_190926_b()) {
            player.func_184598_c(hand);
        }
        return result.func_188397_a();
    }

    // ---- heights and light ----

    /** Height-map height of column (x, z): one above its highest light-blocking block (0 if not loaded). */
    public int func_189649_b(int x, int z) {
        if (Math.abs(x) >= 30000000 || Math.abs(z) >= 30000000 || !func_175680_a(x >> 4, z >> 4)) {
            return 0;
        }
        return func_72964_e(x >> 4, z >> 4).func_76611_b(x & 15, z & 15);
    }

    /** pos moved to the height-map height of its column. */
    public BlockPos func_175645_m(BlockPos pos) {
        int y = Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000
                ? func_175726_f(pos).func_76611_b(pos.func_177958_n() & 15, pos.func_177952_p() & 15) : func_181545_F() + 1;
        return new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
    }

    /** Position above the highest block of the column that blocks movement and is not leaves. */
    public BlockPos func_175672_r(BlockPos pos) {
        Chunk chunk = func_175726_f(pos);
        for (int y = 255; y >= 0; --y) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            IBlockState state = chunk.func_177435_g(at);
            Block block = state.func_177230_c();
            if (state.func_185904_a().func_76230_c() && !block.isLeaves(state, this, at)) {
                return at.func_177984_a();
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    /** Position above the highest block of the column that blocks movement or is a liquid. */
    public BlockPos func_175725_q(BlockPos pos) {
        Chunk chunk = func_175726_f(pos);
        for (int y = 255; y >= 0; --y) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            Material material = chunk.func_177435_g(at).func_185904_a();
            if (material.func_76230_c() || material.func_76224_d()) {
                return at.func_177984_a();
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    /** Whether nothing blocking light is above pos. */
    public boolean func_175678_i(BlockPos pos) {
        return pos.func_177956_o() >= func_175645_m(pos).func_177956_o();
    }

    /** Sky light lost to the time of day: 0 by day, up to 11 at night. */
    public int func_175657_ab() {
        float f = 1.0F - (float) (Math.cos(func_72826_c(1.0F) * Math.PI * 2.0) * 2.0 + 0.5);
        f = Math.max(0.0F, Math.min(1.0F, f));
        return (int) (f * 11.0F);
    }

    /** Brightness of the sun from 0.2 (night) to 1 (noon). */
    public float func_72971_b(float partialTicks) {
        float f = 1.0F - (float) (Math.cos(func_72826_c(partialTicks) * Math.PI * 2.0) * 2.0 + 0.2);
        f = Math.max(0.0F, Math.min(1.0F, f));
        return (1.0F - f) * 0.8F + 0.2F;
    }

    /** Angle of the sun, 0..1 over one day (0 at noon). */
    public float func_72826_c(float partialTicks) {
        float f = ((worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) f += 1.0F;
        if (f > 1.0F) f -= 1.0F;
        float g = f;
        f = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0) / 2.0);
        return g + (f - g) / 3.0F;
    }

    /**
     * Simple light at pos: sky light where the sky is open (less at night, dimmed by depth below the height map)
     * and the brightest block light of pos and its neighbours (one less for a neighbour).
     */
    public int func_175671_l(BlockPos pos) {
        if (pos.func_177956_o() < 0) {
            return 0;
        }
        if (pos.func_177956_o() > 255) {
            return 15 - func_175657_ab();
        }
        int height = func_175645_m(pos).func_177956_o();
        int sky = Math.max(0, 15 - Math.max(0, height - pos.func_177956_o()) - func_175657_ab());
        return Math.max(sky, blockLight(pos));
    }

    private int blockLight(BlockPos pos) {
        int light = func_180495_p(pos).getLightValue(this, pos);
        for (EnumFacing facing : EnumFacing.values()) {
            BlockPos near = pos.func_177972_a(facing);
            if (!outside(near) && func_175667_e(near)) {
                light = Math.max(light, func_180495_p(near).getLightValue(this, near) - 1);
            }
        }
        return light;
    }

    /** Light is computed on demand, so a relight has nothing to recompute. */
    public boolean func_175664_x(BlockPos pos) {
        return true;
    }

    /** Whether still water at pos would freeze: cold biome, low block light, in range. */
    public boolean func_175662_w(BlockPos pos) {
        if (outside(pos) || func_180494_b(pos).func_180626_a(pos) >= 0.15F || blockLight(pos) >= 10) {
            return false;
        }
        IBlockState state = func_180495_p(pos);
        return (state.func_177230_c() == Blocks.field_150355_j || state.func_177230_c() == Blocks.field_150358_i)
                && state.func_177229_b(BlockLiquid.field_176367_b) == 0;
    }

    // ---- biomes and world info ----

    @Override
    public Biome func_180494_b(BlockPos pos) {
        return biomeProvider.func_180631_a(pos);
    }

    public BiomeProvider func_72959_q() {
        return biomeProvider;
    }

    public long func_72905_C() {
        return seed;
    }

    public int func_181545_F() {
        return 63;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public long func_72820_D() {
        return worldTime;
    }

    public void func_72877_b(long time) {
        worldTime = time;
    }

    public MapStorage getPerWorldStorage() {
        return perWorldStorage;
    }

    // ---- scheduled ticks ----

    public void func_175684_a(BlockPos pos, Block block, int delay) {
        func_175654_b(pos, block, delay, 0);
    }

    public void func_175654_b(BlockPos pos, Block block, int delay, int priority) {
        ScheduledTick tick = new ScheduledTick(pos.func_185334_h(), block, totalTime + delay, priority, tickSequence++);
        for (ScheduledTick other : pendingTicks) {
            if (other.pos.equals(tick.pos) && other.block == block) {
                return;
            }
        }
        pendingTicks.add(tick);
    }

    /** Whether a tick of block at pos is pending. */
    public boolean func_184145_b(BlockPos pos, Block block) {
        for (ScheduledTick other : pendingTicks) {
            if (other.pos.equals(pos) && other.block == block) {
                return true;
            }
        }
        return false;
    }

    /** Host: random tick of the block at pos. */
    public void randomTickBlock(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        state.func_177230_c().func_180645_a(this, pos, state, field_73012_v);
    }

    /** One world tick: START event, time, due scheduled ticks, entity updates, END event. */
    public void func_72835_b() {
        Side side = field_72995_K ? Side.CLIENT : Side.SERVER;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.START, this));
        totalTime++;
        worldTime++;
        if (!field_72995_K) {
            runScheduledTicks();
        }
        for (Chunk chunk : new ArrayList<Chunk>(chunks.values())) {
            chunk.ticked = true;
        }
        for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext();) {
            Entity entity = it.next();
            if (entity.field_70128_L) {
                it.remove();
                field_73010_i.remove(entity);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.END, this));
    }

    private void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<ScheduledTick>();
        for (Iterator<ScheduledTick> it = pendingTicks.iterator(); it.hasNext() && due.size() < 65536;) {
            ScheduledTick tick = it.next();
            if (tick.time > totalTime) {
                break;
            }
            it.remove();
            due.add(tick);
        }
        for (ScheduledTick tick : due) {
            if (!func_175667_e(tick.pos)) {
                continue;
            }
            IBlockState state = func_180495_p(tick.pos);
            if (state.func_177230_c() == tick.block) {
                tick.block.func_180650_b(this, tick.pos, state, field_73012_v);
            }
        }
    }

    private static final class ScheduledTick implements Comparable<ScheduledTick> {
        final BlockPos pos;
        final Block block;
        final long time;
        final int priority;
        final long sequence;

        ScheduledTick(BlockPos pos, Block block, long time, int priority, long sequence) {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(ScheduledTick o) {
            if (time != o.time) return time < o.time ? -1 : 1;
            if (priority != o.priority) return priority < o.priority ? -1 : 1;
            return Long.compare(sequence, o.sequence);
        }
    }

    // ---- entities ----

    /** Adds the entity to the world. */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        entity.field_70128_L = false;
        return true;
    }

    /** Takes the entity out of the world. */
    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /**
     * Host: a natural spawn attempt of entity at (x, y, z); LivingSpawnEvent.CheckSpawn decides (DEFAULT: the
     * entity's own spawn check). Returns whether it was spawned.
     */
    public boolean trySpawnCreature(EntityLiving entity, float x, float y, float z) {
        entity.field_70170_p = this;
        entity.func_70012_b(x, y, z, field_73012_v.nextFloat() * 360.0F, 0.0F);
        LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(entity, this, x, y, z);
        MinecraftForge.EVENT_BUS.post(event);
        Event.Result result = event.getResult();
        if (result == Event.Result.DENY || result == Event.Result.DEFAULT && !entity.func_70601_bi()) {
            return false;
        }
        return func_72838_d(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, null);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : field_72996_f) {
            if (!entity.field_70128_L && type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                T t = type.cast(entity);
                if (filter == null || filter.apply(t)) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** Entities other than except whose boxes meet box. */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = func_175647_a(Entity.class, box, null);
        found.remove(except);
        return found;
    }

    /** Whether no entity that blocks placement stands in box. */
    public boolean func_72855_b(AxisAlignedBB box) {
        for (Entity entity : func_175647_a(Entity.class, box, null)) {
            if (entity.field_70156_m) {
                return false;
            }
        }
        return true;
    }

    public EntityPlayer func_152378_a(UUID id) {
        for (EntityPlayer player : field_73010_i) {
            if (player.func_110124_au().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** Closest living player within distance (any distance when negative). */
    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectators) {
        EntityPlayer best = null;
        double bestSq = -1.0;
        for (EntityPlayer player : field_73010_i) {
            if (player.field_70128_L) {
                continue;
            }
            double sq = player.func_70092_e(x, y, z);
            if ((distance < 0.0 || sq < distance * distance) && (bestSq < 0.0 || sq < bestSq)) {
                best = player;
                bestSq = sq;
            }
        }
        return best;
    }

    public EntityPlayer func_72890_a(Entity entity, double distance) {
        return func_184137_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance, false);
    }

    // ---- sounds ----

    /** Plays (records) a sound at pos, heard by everyone but player. */
    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(player, pos, sound, category, volume, pitch));
    }

    /** Host record of one played sound. */
    public static final class PlayedSound {
        public final EntityPlayer except;
        public final BlockPos pos;
        public final SoundEvent sound;
        public final SoundCategory category;
        public final float volume, pitch;

        public PlayedSound(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
            this.except = except;
            this.pos = pos;
            this.sound = sound;
            this.category = category;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    // ---- ray trace ----

    /**
     * First block the segment start..end meets: liquid sources when stopOnLiquid, other non-air blocks (only
     * movement-blocking ones when ignoreBlockWithoutBoundingBox). Null when none.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
            boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b,
                dz = end.field_72449_c - start.field_72449_c;
        int x = (int) Math.floor(start.field_72450_a), y = (int) Math.floor(start.field_72448_b), z = (int) Math.floor(start.field_72449_c);
        int ex = (int) Math.floor(end.field_72450_a), ey = (int) Math.floor(end.field_72448_b), ez = (int) Math.floor(end.field_72449_c);
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tdx = dx == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dx);
        double tdy = dy == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dy);
        double tdz = dz == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / dz);
        double tmx = dx == 0 ? Double.POSITIVE_INFINITY : ((sx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) * tdx);
        double tmy = dy == 0 ? Double.POSITIVE_INFINITY : ((sy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) * tdy);
        double tmz = dz == 0 ? Double.POSITIVE_INFINITY : ((sz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) * tdz);
        double t = 0.0;
        EnumFacing side = dy > 0 ? EnumFacing.DOWN : EnumFacing.UP;
        BlockPos last = null;
        EnumFacing lastSide = side;
        for (int steps = 0; steps < 1000; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!outside(pos) && func_175667_e(pos)) {
                IBlockState state = func_180495_p(pos);
                Material material = state.func_185904_a();
                boolean hit;
                if (material.func_76224_d()) {
                    hit = stopOnLiquid && state.func_177230_c() instanceof BlockLiquid
                            && state.func_177229_b(BlockLiquid.field_176367_b) == 0;
                } else {
                    hit = !state.func_177230_c().isAir(state, this, pos)
                            && (!ignoreBlockWithoutBoundingBox || material.func_76230_c());
                }
                Vec3d at = new Vec3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
                if (hit) {
                    return new RayTraceResult(RayTraceResult.Type.BLOCK, at, side, pos);
                }
                last = pos;
                lastSide = side;
            }
            if (x == ex && y == ey && z == ez) {
                break;
            }
            if (tmx <= tmy && tmx <= tmz) {
                t = tmx; tmx += tdx; x += sx; side = sx > 0 ? EnumFacing.WEST : EnumFacing.EAST;
            } else if (tmy <= tmz) {
                t = tmy; tmy += tdy; y += sy; side = sy > 0 ? EnumFacing.DOWN : EnumFacing.UP;
            } else {
                t = tmz; tmz += tdz; z += sz; side = sz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
            }
            if (t > 1.0) {
                break;
            }
        }
        return returnLastUncollidableBlock && last != null ? new RayTraceResult(RayTraceResult.Type.MISS, end, lastSide, last) : null;
    }
}
