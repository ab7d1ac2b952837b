// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.structure.template.Template, not part of the mod.
package net.minecraft.world.gen.structure.template;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A structure template read from structure NBT (size, palette, blocks with optional tile data, entities),
 * placed into a world mirrored then rotated about the origin.
 */
public class Template {
    private final List<BlockInfo> blocks = new ArrayList<BlockInfo>();
    private final List<EntityInfo> entities = new ArrayList<EntityInfo>();
    private BlockPos size = BlockPos.field_177992_a;
    private String author = "?";

    public BlockPos func_186259_a() {
        return size;
    }

    public String func_186261_b() {
        return author;
    }

    /** The position a template-local position lands on under the settings' mirror and rotation. */
    public static BlockPos func_186266_a(PlacementSettings settings, BlockPos pos) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        switch (settings.func_186212_b()) {
            case LEFT_RIGHT: z = -z; break;
            case FRONT_BACK: x = -x; break;
            default: break;
        }
        switch (settings.func_186215_c()) {
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            default: return new BlockPos(x, y, z);
        }
    }

    public void func_186260_a(World world, BlockPos pos, PlacementSettings settings) {
        func_189962_a(world, pos, settings, 2);
    }

    /**
     * Places the blocks (tile entities get their stored data) with the given flags. Entities stored in
     * the template are kept but not spawned by this host.
     */
    public void func_189962_a(World world, BlockPos origin, PlacementSettings settings, int flags) {
        if (blocks.isEmpty() || size.func_177958_n() < 1 || size.func_177956_o() < 1 || size.func_177952_p() < 1) {
            return;
        }
        Block replaced = settings.func_186219_f();
        StructureBoundingBox box = settings.func_186213_g();
        Random random = settings.func_189947_a();
        float integrity = settings.func_189947_j();
        // No second pass follows here; Minecraft, after setting all blocks, notifies the
        // neighbours of each placed block and marks each placed tile entity dirty.
        for (BlockInfo info : blocks) {
            BlockPos pos = func_186266_a(settings, info.field_186242_a).func_177971_a(origin);
            Block block = info.field_186243_b.func_177230_c();
            if (block == replaced || (settings.func_186227_h() && block == Blocks.field_185779_df)) {
                continue;
            }
            if (box != null && !box.func_175898_b(pos)) {
                continue;
            }
            if (integrity < 1.0F && random.nextFloat() > integrity) {
                continue;
            }
            IBlockState state = info.field_186243_b.func_185902_a(settings.func_186212_b()).func_185907_a(settings.func_186215_c());
            // A block with tile data is set directly here; Minecraft first clears any inventory
            // already at the position and sets a barrier with flags 4 before placing the block.
            if (!world.func_180501_a(pos, state, flags) || info.field_186244_c == null) {
                continue;
            }
            TileEntity tile = world.func_175625_s(pos);
            if (tile != null) {
                NBTTagCompound data = info.field_186244_c.func_74737_b();
                data.func_74768_a("x", pos.func_177958_n());
                data.func_74768_a("y", pos.func_177956_o());
                data.func_74768_a("z", pos.func_177952_p());
                tile.func_145839_a(data);
                tile.func_189668_a(settings.func_186212_b());
                tile.func_189667_a(settings.func_186215_c());
            }
        }
    }

    /** Reads a template from structure NBT. */
    public void func_186256_b(NBTTagCompound nbt) {
        blocks.clear();
        entities.clear();
        NBTTagList sizeList = nbt.func_150295_c("size", 3);
        size = sizeList.func_74745_c() < 3 ? BlockPos.field_177992_a
                : new BlockPos(sizeList.func_186858_c(0), sizeList.func_186858_c(1), sizeList.func_186858_c(2));
        // A missing author keeps "?" here, whereas Minecraft reads it as an empty string.
        author = nbt.func_74764_b("author") ? nbt.func_74779_i("author") : "?";
        NBTTagList paletteList = nbt.func_150295_c("palette", 10);
        List<IBlockState> palette = new ArrayList<IBlockState>();
        for (int i = 0; i < paletteList.func_74745_c(); i++) {
            palette.add(readState(paletteList.func_150305_b(i)));
        }
        NBTTagList blockList = nbt.func_150295_c("blocks", 10);
        for (int i = 0; i < blockList.func_74745_c(); i++) {
            NBTTagCompound tag = blockList.func_150305_b(i);
            NBTTagList p = tag.func_150295_c("pos", 3);
            int index = tag.func_74762_e("state");
            IBlockState state = index >= 0 && index < palette.size() ? palette.get(index) : Blocks.field_150350_a.func_176223_P();
            NBTTagCompound data = tag.func_74764_b("nbt") ? tag.func_74775_l("nbt") : null;
            blocks.add(new BlockInfo(new BlockPos(p.func_186858_c(0), p.func_186858_c(1), p.func_186858_c(2)), state, data));
        }
        NBTTagList entityList = nbt.func_150295_c("entities", 10);
        for (int i = 0; i < entityList.func_74745_c(); i++) {
            NBTTagCompound tag = entityList.func_150305_b(i);
            // Only the entity's block position and data are read; the exact double "pos" list that
            // Minecraft also keeps for each entity is not read here.
            NBTTagList p = tag.func_150295_c("blockPos", 3);
            BlockPos pos = p.func_74745_c() < 3 ? BlockPos.field_177992_a : new BlockPos(p.func_186858_c(0), p.func_186858_c(1), p.func_186858_c(2));
            entities.add(new EntityInfo(pos, tag.func_74775_l("nbt")));
        }
    }

    /** A palette entry: block by registry name, then each named property set to its named value. */
    private static IBlockState readState(NBTTagCompound tag) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i("Name")));
        if (block == null) {
            return Blocks.field_150350_a.func_176223_P();
        }
        IBlockState state = block.func_176223_P();
        if (tag.func_74764_b("Properties")) {
            NBTTagCompound props = tag.func_74775_l("Properties");
            for (IProperty<?> property : state.func_177227_a()) {
                if (props.func_74764_b(property.func_177701_a())) {
                    state = withNamedValue(state, property, props.func_74779_i(property.func_177701_a()));
                }
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> IBlockState withNamedValue(IBlockState state, IProperty<T> property, String name) {
        for (T value : property.func_177700_c()) {
            if (property.func_177702_a(value).equals(name)) {
                return state.func_177226_a(property, value);
            }
        }
        return state;
    }

    /** One block of a template: local position, state and optional tile entity data. */
    public static class BlockInfo {
        public final BlockPos field_186242_a;
        public final IBlockState field_186243_b;
        public final NBTTagCompound field_186244_c;

        public BlockInfo(BlockPos pos, IBlockState state, NBTTagCompound nbt) {
            this.field_186242_a = pos;
            this.field_186243_b = state;
            this.field_186244_c = nbt;
        }
    }

    /** One entity of a template: block position and entity data. */
    public static class EntityInfo {
        public final BlockPos field_186248_b;
        public final NBTTagCompound field_186249_c;

        public EntityInfo(BlockPos pos, NBTTagCompound nbt) {
            this.field_186248_b = pos;
            this.field_186249_c = nbt;
        }
    }
}
