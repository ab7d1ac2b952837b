/*
 * Defines a biome with fixed BiomeProperties, block states and field_76760_I int values, and
 * constant results from its position and temperature methods. Its tree comes from a weighted
 * random choice among three generators.
 */
package rennevo.byg.biome;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.worldgen.treegenerator.HawthornTreeGenerator;
import rennevo.byg.worldgen.treegenerator.RowanTreeGenerator;

public class BiomeWhisperingWoods extends Biome {

	public BiomeWhisperingWoods() {
		super(new BiomeProperties("Whispering Woods").func_185395_b(0.5F).func_185398_c(0.3F).func_185402_a(0xFF2559CB).func_185400_d(0.1F).func_185410_a(0.7F));
		this.setRegistryName("byg_whispering_woods");
		this.field_76752_A = Blocks.field_150349_c.func_176223_P();
		this.field_76753_B = Blocks.field_150346_d.func_176203_a(0);

		this.field_76760_I.field_76808_K = false;
		this.field_76760_I.field_76832_z = 4;
		this.field_76760_I.field_76802_A = 2;
		this.field_76760_I.field_76803_B = 10;
		this.field_76760_I.field_76804_C = 0;
		this.field_76760_I.field_76798_D = 2;
		this.field_76760_I.field_76807_J = 0;
		this.field_76760_I.field_76799_E = 15;
		this.field_76760_I.field_76800_F = 0;
		this.field_76760_I.field_76805_H = 0;
		this.field_76760_I.field_76801_G = 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180627_b(BlockPos pos) {
		// Same constant for any pos, matching func_180625_c.
		return 0xFF287D32;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180625_c(BlockPos pos) {
		return 0xFF287D32;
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

		// One draw from 0 to 9 picks the tree: 0 to 4 gives a new HawthornTreeGenerator (5 in 10),
		// 5 to 8 a new RowanTreeGenerator (4 in 10), and 9 the inherited field_76758_O (1 in 10).
		// For example, roll = 7 fails roll < 5, passes roll < 9, and yields a Rowan generator.
		int roll = rand.nextInt(10);

		return roll < 5 ? new HawthornTreeGenerator() : (roll < 9 ? new RowanTreeGenerator() : field_76758_O);
		}
}
