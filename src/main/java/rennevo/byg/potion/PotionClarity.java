/*
 * Defines the clarity potion effect with a fixed colour; its client-only override hands the byg
 * clarity texture under textures/gui/potions to the client's texture manager and returns true.
 */
package rennevo.byg.potion;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PotionClarity extends Potion {
	public PotionClarity() {
		super(false, 0xA8E6CF); // Mint-like color
		this.func_76390_b("effect.clarity");
		this.func_76399_b(0, 0);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_76400_d() {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("byg", "textures/gui/potions/clarity.png"));
		return true;
	}
}
