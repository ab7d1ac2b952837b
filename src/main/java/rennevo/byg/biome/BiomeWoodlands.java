/*
 * Defines a biome with fixed BiomeProperties, block states and field_76760_I int values, and
 * constant results from its position and temperature methods. Its tree is a new
 * GiantOakTreeGenerator two times in five; otherwise the choice is left to the superclass.
 */
package rennevo.byg.biome;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import rennevo.byg.worldgen.treegenerator.GiantOakTreeGenerator;

public class BiomeWoodlands extends Biome {

	public BiomeWoodlands() {
		super(new BiomeProperties("Woodlands").func_185395_b(0.7F).func_185398_c(0.3F).func_185402_a(0xFF3F76E4).func_185400_d(0.15F).func_185410_a(0.7F));
		this.setRegistryName("byg_woodlands");
		this.field_76752_A = Blocks.field_150349_c.func_176223_P();
		this.field_76753_B = Blocks.field_150346_d.func_176223_P();

		// Only field_76832_z, field_76802_A and field_76803_B hold non-zero values; the other int
		// fields are zeroed explicitly.
		this.field_76760_I.field_76808_K = false;
		this.field_76760_I.field_76832_z = 3;
		this.field_76760_I.field_76802_A = 5;
		this.field_76760_I.field_76803_B = 15;
		this.field_76760_I.field_76804_C = 0;
		this.field_76760_I.field_76798_D = 0;
		this.field_76760_I.field_76807_J = 0;
		this.field_76760_I.field_76799_E = 0;
		this.field_76760_I.field_76800_F = 0;
		this.field_76760_I.field_76805_H = 0;
		this.field_76760_I.field_76801_G = 0;

	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180627_b(BlockPos pos) {
		return 0xFF4C763C;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_180625_c(BlockPos pos) {
		return 0xFF4C763C;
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

		// A draw of 0 or 1 out of 0 to 4 (2 in 5) returns a new GiantOakTreeGenerator. A draw of
		// 2, 3 or 4 defers to the superclass, which gets the same rand already advanced past this
		// draw.
		return rand.nextInt(5) < 2 ? new GiantOakTreeGenerator() : super.func_150567_a(rand);
		}
}
