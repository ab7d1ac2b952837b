/*
 * The mod's blocks: created and registered when the block registry event fires (after the config
 * is read), each with its item block when the item registry event fires. A field stays null until
 * then, which the world generation's null checks allow for.
 */
package rennevo.byg.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import rennevo.byg.blocks.BlockBaobabFruit;
import rennevo.byg.blocks.BlockBlanketWeed;
import rennevo.byg.blocks.BlockBlueberryBush;
import rennevo.byg.blocks.BlockBygLeaves;
import rennevo.byg.blocks.BlockDirectionalLogBase;
import rennevo.byg.blocks.BlockFenceBase;
import rennevo.byg.blocks.BlockFenceGateBase;
import rennevo.byg.blocks.BlockIvy;
import rennevo.byg.blocks.BlockMapleTap;
import rennevo.byg.blocks.BlockPetalBase;
import rennevo.byg.blocks.BlockPlanksBase;
import rennevo.byg.blocks.BlockSappyMapleLog;
import rennevo.byg.blocks.BlockShelfFungi;
import rennevo.byg.blocks.BlockSonoranCactus;
import rennevo.byg.blocks.BlockStackingPlantBase;
import rennevo.byg.blocks.BlockStrawberryBush;
import rennevo.byg.blocks.BlockTallPrairieGrass;
import rennevo.byg.blocks.BlockThornBranches;
import rennevo.byg.blocks.BlockThornblock;
import rennevo.byg.blocks.BlockWoodSlabBase;
import rennevo.byg.client.BYGTab;
import rennevo.byg.items.ItemWoodSlab;

/**
 * Both handlers are static. registerItemBlocks reads ITEM_BLOCKS, which registerBlocks fills, so
 * it depends on Forge firing the block registry event before the item one.
 */
@Mod.EventBusSubscriber
public final class ModBlocks {

	/**
	 * The flower fields plus the two mushrooms, each assigned in registerBlocks through flower or
	 * plant.
	 */
	public static Block alpine_bellflower, angelica, azalea, begonia, bistort, black_puff, black_rose, bluesage,
			california_poppy, crocus, cyan_rose, delphinium, guzmania, horseweed, incan_lily, iris,
			lazarus_bell_flower, lollipop_flower, orange_daisy, peach_leather_flower, pink_allium, pink_anemone,
			pink_daffodil, pink_orchid, protea_flower, purple_orchid, purple_sage, red_corn_flower, red_orchid,
			richea, rose, salal_bush, snowdrops, torch_ginger, violet_leather_flower, weeping_milk_cap,
			white_anemone, white_sage, wild_strawberry, winter_cyclamen, winter_scilla, winter_succulent;
	public static Block golden_spined_cactus, mini_cactus, prickly_pear, dead_grass, short_dead_grass, prairie_grass,
			reed, cattails, glowcane;
	public static Block black_sand, black_sandstone, mineral_sand, rich_mineral_sand, rocky_stone, stone_pebbles,
			stone_spike, glowcelium;
	public static Block baobab_log, maple_log, frozen_oak_log, sappy_maple_log, baobab_leaves, frozen_oak_leaves;
	public static Block maple_planks, maple_fence, maple_fence_gate, maple_slab, petal_block;
	/**
	 * Blocks with classes of their own. All go through item except blanket_weed, which gets no
	 * plain item block.
	 */
	public static Block baobab_fruit_block, blueberry_bush, strawberry_bush, maple_tap, shelf_fungi, sonoran_cactus,
			thorn_block, thorn_branches, prairie_grass_tall, ivy, blanket_weed;

	/** Blocks whose item is a plain item block. */
	private static final List<Block> ITEM_BLOCKS = new ArrayList<>();
	/**
	 * Every block created below, in creation order, registered in one call at the end of
	 * registerBlocks. ITEM_BLOCKS is always a subset of it, because item adds to both lists.
	 */
	private static final List<Block> BLOCKS = new ArrayList<>();

	private ModBlocks() {
	}

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		alpine_bellflower = flower("alpine_bellflower");
		angelica = flower("angelica");
		azalea = flower("azalea");
		begonia = flower("begonia");
		bistort = flower("bistort");
		black_rose = flower("black_rose");
		bluesage = flower("bluesage");
		california_poppy = flower("california_poppy");
		crocus = flower("crocus");
		cyan_rose = flower("cyan_rose");
		delphinium = flower("delphinium");
		guzmania = flower("guzmania");
		horseweed = flower("horseweed");
		incan_lily = flower("incan_lily");
		iris = flower("iris");
		lazarus_bell_flower = flower("lazarus_bell_flower");
		lollipop_flower = flower("lollipop_flower");
		orange_daisy = flower("orange_daisy");
		peach_leather_flower = flower("peach_leather_flower");
		pink_allium = flower("pink_allium");
		pink_anemone = flower("pink_anemone");
		pink_daffodil = flower("pink_daffodil");
		pink_orchid = flower("pink_orchid");
		protea_flower = flower("protea_flower");
		purple_orchid = flower("purple_orchid");
		purple_sage = flower("purple_sage");
		red_corn_flower = flower("red_corn_flower");
		red_orchid = flower("red_orchid");
		richea = flower("richea");
		rose = flower("rose");
		salal_bush = flower("salal_bush");
		snowdrops = flower("snowdrops");
		torch_ginger = flower("torch_ginger");
		violet_leather_flower = flower("violet_leather_flower");
		white_anemone = flower("white_anemone");
		white_sage = flower("white_sage");
		wild_strawberry = flower("wild_strawberry");
		winter_cyclamen = flower("winter_cyclamen");
		winter_scilla = flower("winter_scilla");
		winter_succulent = flower("winter_succulent");
		// Mushrooms grow on any solid ground in deep shade.
		black_puff = plant("black_puff", EnumPlantType.Cave, 1, false, false, false);
		weeping_milk_cap = plant("weeping_milk_cap", EnumPlantType.Cave, 1, false, false, false);
		// The three cacti and the two dead grasses below are all Desert plants of height 1. They
		// differ only in the flags: cacti turn damagesEntities on, while the dead grasses turn
		// grass on.
		golden_spined_cactus = plant("golden_spined_cactus", EnumPlantType.Desert, 1, false, false, true);
		mini_cactus = plant("mini_cactus", EnumPlantType.Desert, 1, false, false, true);
		prickly_pear = plant("prickly_pear", EnumPlantType.Desert, 1, false, false, true);
		// With grass true, the drop supplier made in plant yields the empty stack instead of the
		// block itself.
		dead_grass = plant("dead_grass", EnumPlantType.Desert, 1, true, false, false);
		short_dead_grass = plant("short_dead_grass", EnumPlantType.Desert, 1, true, false, false);
		prairie_grass = plant("prairie_grass", EnumPlantType.Plains, 1, true, false, false);
		// Reed passes maxHeight 3 and cattails 2, against 1 for every other plant made through
		// plant or flower.
		reed = plant("reed", EnumPlantType.Beach, 3, false, false, false);
		cattails = plant("cattails", EnumPlantType.Beach, 2, false, false, false);
		// Glowcane stacks on glowcelium and breaks in bright light; its item is the glowcane stalk.
		glowcane = register(new BlockStackingPlantBase("glowcane", null, 0.8F, EnumPlantType.Cave, 3, false, false, true, false,
				() -> new ItemStack(ModItems.glowcane_stalk), false));

		// The sands share the same material and sound and differ only in name. The stone blocks
		// below vary their hardness from 0.5 to 1.5.
		black_sand = ground("black_sand", Material.field_151595_p, SoundType.field_185855_h, 0.5F);
		mineral_sand = ground("mineral_sand", Material.field_151595_p, SoundType.field_185855_h, 0.5F);
		rich_mineral_sand = ground("rich_mineral_sand", Material.field_151595_p, SoundType.field_185855_h, 0.5F);
		black_sandstone = ground("black_sandstone", Material.field_151576_e, SoundType.field_185851_d, 0.8F);
		rocky_stone = ground("rocky_stone", Material.field_151576_e, SoundType.field_185851_d, 1.5F);
		stone_pebbles = ground("stone_pebbles", Material.field_151576_e, SoundType.field_185851_d, 0.5F);
		stone_spike = ground("stone_spike", Material.field_151576_e, SoundType.field_185851_d, 1.5F);
		// Only glowcelium gets this extra chained call with 0.6. It changes the same instance that
		// ground already queued, because the lists hold references and ground returns the object
		// it added.
		glowcelium = ground("glowcelium", Material.field_151577_b, SoundType.field_185850_c, 0.6F).func_149715_a(0.6F);

		// Only baobab_log passes a fourth argument, true, so it uses a different constructor from
		// the other two logs.
		baobab_log = item(new BlockDirectionalLogBase("baobab_log", 0, false, true));
		maple_log = item(new BlockDirectionalLogBase("maple_log", 0, false));
		frozen_oak_log = item(new BlockDirectionalLogBase("frozen_oak_log", 0, false));
		sappy_maple_log = item(new BlockSappyMapleLog());
		// The leaves are empty anonymous subclasses. The canopy predicate compares against the
		// static baobab_log when it is called, and that field is already assigned above.
		baobab_leaves = item(new BlockBygLeaves("baobab_leaves", 0, 0.0F, BlockRenderLayer.CUTOUT_MIPPED) {
		}.withCanopySupport(block -> block == baobab_log));
		// frozen_oak_leaves gets no canopy-support call.
		frozen_oak_leaves = item(new BlockBygLeaves("frozen_oak_leaves", 0, 0.0F, BlockRenderLayer.CUTOUT_MIPPED) {
		});
		maple_planks = item(new BlockPlanksBase("maple_planks", 0, 2.0F, 5.0F, 255, false));
		maple_fence = item(new BlockFenceBase("maple_fence", 0, 2.0F, 5.0F, false));
		maple_fence_gate = item(new BlockFenceGateBase("maple_fence_gate", 0, 2.0F, 5.0F));
		// maple_slab goes through register, not item, so no plain item block is made for it.
		// registerItemBlocks gives it an ItemWoodSlab instead.
		maple_slab = register(new BlockWoodSlabBase("maple_slab", 0));
		petal_block = item(new BlockPetalBase("petal_block"));

		baobab_fruit_block = item(new BlockBaobabFruit());
		blueberry_bush = item(new BlockBlueberryBush());
		strawberry_bush = item(new BlockStrawberryBush());
		maple_tap = item(new BlockMapleTap());
		shelf_fungi = item(new BlockShelfFungi());
		sonoran_cactus = item(new BlockSonoranCactus("sonoran_cactus"));
		thorn_block = item(new BlockThornblock());
		thorn_branches = item(new BlockThornBranches());
		prairie_grass_tall = item(new BlockTallPrairieGrass());
		ivy = item(new BlockIvy());
		// Its item is the algae, which places it on water.
		blanket_weed = register(new BlockBlanketWeed().func_149647_a(BYGTab.tab));

		// Hands every collected block to the registry at once, in the order created. Passing an
		// empty array to toArray sizes the result to the list.
		event.getRegistry().registerAll(BLOCKS.toArray(new Block[0]));
	}

	@SubscribeEvent
	public static void registerItemBlocks(RegistryEvent.Register<Item> event) {
		// Each item block takes its block's registry name, so block and item share one id.
		for (Block block : ITEM_BLOCKS) {
			event.getRegistry().register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
		}
		// The cast holds because registerBlocks always creates maple_slab as a BlockWoodSlabBase,
		// and that handler runs before this one.
		event.getRegistry().register(new ItemWoodSlab((BlockWoodSlabBase) maple_slab).setRegistryName(maple_slab.getRegistryName()));
	}

	/** A single flower that drops itself. */
	private static Block flower(String name) {
		// The fixed arguments are Plains, maxHeight 1, not grass, no cave-light break and no
		// damage. Because grass is false, the drop is the flower itself.
		return plant(name, EnumPlantType.Plains, 1, false, false, false);
	}

	/** A plant of the stacking plant class; shearable grasses drop only seeds unless sheared. */
	private static Block plant(String name, EnumPlantType type, int maxHeight, boolean grass, boolean caveLightBreak, boolean damagesEntities) {
		// The one-element array lets the drop lambda refer to the block being built. The lambda
		// captures the array before plant[0] is assigned and reads it only when called, which is
		// after the constructor has returned.
		Block[] plant = new Block[1];
		// grass is used twice: it chooses the drop (empty stack or the block itself) and is also
		// passed as the last argument. The 0.0F and true arguments are the same for every plant
		// made here.
		plant[0] = new BlockStackingPlantBase(name, BYGTab.tab, 0.0F, type, maxHeight, true, grass, caveLightBreak, damagesEntities,
				() -> grass ? ItemStack.field_190927_a : new ItemStack(plant[0]), grass);
		return item(plant[0]);
	}

	private static Block ground(String name, Material material, SoundType sound, float hardness) {
		// Builds a bare Block with the material, sound and hardness given. The name serves as both
		// translation key and registry name, and the block goes in the mod tab before being queued
		// by item.
		return item(new Block(material).func_149672_a(sound).func_149711_c(hardness).func_149663_c(name).func_149647_a(BYGTab.tab)
				.setRegistryName(name));
	}

	/**
	 * Queues the block twice: in ITEM_BLOCKS so it gets an item block, and in BLOCKS through
	 * register.
	 */
	private static Block item(Block block) {
		ITEM_BLOCKS.add(block);
		return register(block);
	}

	/**
	 * Only collects the block. Nothing reaches the game registry until the final registerAll in
	 * registerBlocks.
	 */
	private static Block register(Block block) {
		BLOCKS.add(block);
		return block;
	}
}
