/*
 * Vanilla leaves' graphics rule for the mod's leaves: fancy graphics draw them in their own layer
 * and see through them, fast graphics draw them solid and opaque. A dedicated server has no
 * graphics setting and keeps the fancy form.
 */
package rennevo.byg.blocks;

import net.minecraft.client.Minecraft;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public final class LeavesGraphics {

	private LeavesGraphics() {
	}

	public static BlockRenderLayer renderLayer(BlockRenderLayer fancyLayer) {
		return isFancy() ? fancyLayer : BlockRenderLayer.SOLID;
	}

	public static boolean isOpaque(BlockRenderLayer fancyLayer) {
		return fancyLayer == BlockRenderLayer.SOLID || !isFancy();
	}

	private static boolean isFancy() {
		if (FMLCommonHandler.instance().getSide() != Side.CLIENT) {
			return true;
		}
		Minecraft mc = Minecraft.func_71410_x();
		return mc == null || mc.field_71474_y.field_74347_j;
	}
}
