/*
 * Defines a biome that sets its BiomeProperties, block states and field_76760_I int values in the
 * constructor and returns constant values from its position and temperature methods. Every call to
 * func_150567_a returns one shared WeepingWitchTreeGenerator. When
 * Config.allowDaytimeWitchesInWeepingWitchForest() is true at construction, the constructor also
 * rewrites field_76761_J so that witches appear in it through a single entry.
 */
package rennevo.byg.biome;

import java.util.Random;

import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.Config;
import rennevo.byg.worldgen.treegenerator.WeepingWitchTreeGenerator;

public class BiomeWeepingWitchForest extends Biome {

	/**
	 * Created once when the class loads and returned by every call to func_150567_a, so all
	 * callers share this one generator instance.
	 */
	private static final WorldGenAbstractTree WITCH_HAZEL_TREE = new WeepingWitchTreeGenerator();

	public BiomeWeepingWitchForest() {
		super(new BiomeProperties("Weeping Witch Forest").func_185395_b(0.5F).func_185398_c(0.35F).func_185402_a(0xFF67DAB9).func_185400_d(0.05F).func_185410_a(0.25F));
		this.setRegistryName("byg_weeping_witch_forest");
		this.field_76752_A = Blocks.field_150349_c.func_176223_P();
		this.field_76753_B = Blocks.field_150346_d.func_176223_P();

		this.field_76760_I.field_76808_K = false;
		this.field_76760_I.field_76832_z = 3;
		this.field_76760_I.field_76802_A = 1;
		this.field_76760_I.field_76803_B = 5;
		this.field_76760_I.field_76804_C = 0;
		this.field_76760_I.field_76798_D = 2;
		this.field_76760_I.field_76807_J = 2;
		this.field_76760_I.field_76799_E = 0;
		this.field_76760_I.field_76800_F = 0;
		this.field_76760_I.field_76805_H = 0;
		this.field_76760_I.field_76801_G = 15;

		// The setting is read only here, in the constructor, so changing it later does not alter a
		// biome that is already built.
		if (Config.allowDaytimeWitchesInWeepingWitchForest()) {
			// Removing every existing EntityWitch entry before adding one keeps the list free of
			// duplicate witch entries; the new entry has weight 25 and group sizes from 1 to 1.
			this.field_76761_J.removeIf(entry -> entry.field_76300_b == EntityWitch.class);
			this.field_76761_J.add(new SpawnListEntry(EntityWitch.class, 25, 1, 1));
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180627_b(BlockPos pos) {
		return 0xFF30673D;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180625_c(BlockPos pos) {
		return 0xFF30673D;
	}

	/**
	 * Gets the ARGB water color of this biome.
	 */
	@SideOnly(Side.CLIENT)
	public int func_76731_a(float currentTemperature) {
		return 0xFF3399FF;
	}

	@Override
	public WorldGenAbstractTree func_150567_a(Random rand) {
		return WITCH_HAZEL_TREE;
	}

}
