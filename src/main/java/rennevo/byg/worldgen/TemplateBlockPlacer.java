/*
 * Places a structure template's blocks by writing states straight through a FastBlockWriter; a
 * false return from place tells the caller to use vanilla placement instead. place reads the
 * template's block list through reflection, since resolve locates the block and entity list fields
 * once and caches them in static fields. Each state is mirrored and rotated, with results cached
 * per state. Blocks carrying tile-entity data go through world calls instead of the writer.
 * Positions accepted by reactsToNeighbours are notified only after every block is written, so
 * their neighbours already exist.
 */
package rennevo.byg.worldgen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Places template blocks through a {@link FastBlockWriter} instead of setting each one
 * through the world, sending neighbour updates only to blocks that may react to them.
 * <p>
 * Set {@code -Dbyg.vanillaTemplatePlacement=true} to disable this.
 */
final class TemplateBlockPlacer {

	private static final Logger LOGGER = LogManager.getLogger("byg");

	/**
	 * Read once when the class loads, so setting the property later has no effect.
	 */
	private static final boolean VANILLA_PLACEMENT = Boolean.getBoolean("byg.vanillaTemplatePlacement");

	private static Field blocksField;
	private static Field entitiesField;
	/**
	 * Set before the field scan, so a failed lookup is never retried; the two fields can also be
	 * cleared later when a read throws.
	 */
	private static boolean resolved;

	private TemplateBlockPlacer() {
	}

	/**
	 * Places the template's blocks. Returns false when the template has to be placed
	 * the vanilla way instead.
	 */
	static boolean place(World world, Template template, BlockPos origin, PlacementSettings settings, int flags) {
		if (VANILLA_PLACEMENT || world.field_72995_K || world.captureBlockSnapshots) {
			return false;
		}
		List<Template.BlockInfo> blocks = blocksOf(template);
		// Only handled when entities are ignored or the template has none.
		if (blocks == null || (!settings.func_186221_e() && !hasNoEntities(template))) {
			return false;
		}
		BlockPos size = template.func_186259_a();
		// An empty block list or a size below 1 on any axis still returns true, so no vanilla
		// placement follows either.
		if (blocks.isEmpty() || size.func_177958_n() < 1 || size.func_177956_o() < 1 || size.func_177952_p() < 1) {
			return true;
		}

		Block replaced = settings.func_186219_f();
		StructureBoundingBox box = settings.func_186213_g();
		Mirror mirror = settings.func_186212_b();
		Rotation rotation = settings.func_186215_c();
		boolean ignoreStructureBlock = settings.func_186227_h();

		FastBlockWriter writer = new FastBlockWriter(world);
		// Keyed by identity because equal states are the same instance; a template repeating one
		// state transforms it only once.
		Map<IBlockState, IBlockState> transformed = new IdentityHashMap<>();
		List<BlockPos> supportSensitive = new ArrayList<>();

		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (Template.BlockInfo info : blocks) {
			// The template-local position is transformed by the settings, then offset by origin:
			// local (1,0,2) at origin (100,64,-5) gives a cursor of (101,64,-3).
			BlockPos local = Template.func_186266_a(settings, info.field_186242_a);
			cursor.func_181079_c(origin.func_177958_n() + local.func_177958_n(),
					origin.func_177956_o() + local.func_177956_o(),
					origin.func_177952_p() + local.func_177952_p());

			Block block = info.field_186243_b.func_177230_c();
			if (block == replaced || (ignoreStructureBlock && block == Blocks.field_185779_df)) {
				continue;
			}
			if (box != null && !box.func_175898_b(cursor)) {
				continue;
			}

			IBlockState state = transformed.get(info.field_186243_b);
			if (state == null) {
				state = info.field_186243_b.func_185902_a(mirror).func_185907_a(rotation);
				transformed.put(info.field_186243_b, state);
			}

			if (info.field_186244_c != null) {
				// cursor is overwritten on the next iteration, so the position passed on or queued
				// comes from func_185334_h rather than cursor itself.
				placeWithTileEntity(world, cursor.func_185334_h(), state, info.field_186244_c, mirror, rotation, flags);
			} else {
				writer.setDirect(cursor.func_177958_n(), cursor.func_177956_o(), cursor.func_177952_p(), state);
			}

			if (reactsToNeighbours(world, cursor, state)) {
				// Given a neighbour update once all blocks are placed.
				supportSensitive.add(cursor.func_185334_h());
			}
		}

		for (BlockPos pos : supportSensitive) {
			// Each queued position gets one neighbour-change call on its current state, naming the
			// position from func_177977_b as the source.
			world.func_180495_p(pos).func_189546_a(world, pos, Blocks.field_150350_a, pos.func_177977_b());
		}
		return true;
	}

	private static void placeWithTileEntity(World world, BlockPos pos, IBlockState state, NBTTagCompound data, Mirror mirror, Rotation rotation, int flags) {
		// Empty and replace an existing tile entity before placing the new block.
		TileEntity existing = world.func_175625_s(pos);
		if (existing != null) {
			// Any inventory is emptied, then the block is set with flag 4 before the new state is
			// written.
			if (existing instanceof IInventory) {
				((IInventory) existing).func_174888_l();
			}
			world.func_180501_a(pos, Blocks.field_180401_cv.func_176223_P(), 4);
		}

		// When setting the state fails, the tile-entity data is not applied.
		if (!world.func_180501_a(pos, state, flags)) {
			return;
		}

		TileEntity tileEntity = world.func_175625_s(pos);
		if (tileEntity != null) {
			// The compound's coordinates are overwritten with the placed position before
			// func_145839_a reads it.
			data.func_74768_a("x", pos.func_177958_n());
			data.func_74768_a("y", pos.func_177956_o());
			data.func_74768_a("z", pos.func_177952_p());
			tileEntity.func_145839_a(data);
			tileEntity.func_189668_a(mirror);
			tileEntity.func_189667_a(rotation);
			tileEntity.func_70296_d();
		}
	}

	private static boolean reactsToNeighbours(World world, BlockPos pos, IBlockState state) {
		Block block = state.func_177230_c();
		// Only queued when func_185914_p is false, the material fails func_76224_d, and the state
		// is neither air nor leaves.
		return !state.func_185914_p() && !state.func_185904_a().func_76224_d() && !block.isAir(state, world, pos) && !block.isLeaves(state, world, pos);
	}

	static List<Template.BlockInfo> blocksOf(Template template) {
		resolve();
		if (blocksField == null) {
			return null;
		}
		try {
			// Unchecked cast, backed by the element-type check in resolve.
			return (List<Template.BlockInfo>) blocksField.get(template);
		} catch (IllegalAccessException | RuntimeException exception) {
			LOGGER.warn("Cannot read template blocks, placing templates the vanilla way.", exception);
			// Clearing the field makes every later call return null, sending all later templates
			// the vanilla way.
			blocksField = null;
			return null;
		}
	}

	private static boolean hasNoEntities(Template template) {
		// Without an entity list the template is treated as having entities, so place proceeds
		// only when the settings ignore entities.
		if (entitiesField == null) {
			return false;
		}
		try {
			return ((List<?>) entitiesField.get(template)).isEmpty();
		} catch (IllegalAccessException | RuntimeException exception) {
			entitiesField = null;
			return false;
		}
	}

	/**
	 * Finds the template's block and entity lists by their element type.
	 */
	private static synchronized void resolve() {
		if (resolved) {
			return;
		}
		resolved = true;
		for (Field field : Template.class.getDeclaredFields()) {
			// Only instance fields whose declared type is exactly List are considered.
			if (field.getType() != List.class || Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			Type generic = field.getGenericType();
			if (!(generic instanceof ParameterizedType)) {
				continue;
			}
			field.setAccessible(true);
			// Any other parameterised List becomes entitiesField; with several, the last one in
			// getDeclaredFields order wins.
			if (((ParameterizedType) generic).getActualTypeArguments()[0] == Template.BlockInfo.class) {
				blocksField = field;
			} else {
				entitiesField = field;
			}
		}
		if (blocksField == null) {
			LOGGER.warn("Template block list not found, placing templates the vanilla way.");
		}
	}
}
