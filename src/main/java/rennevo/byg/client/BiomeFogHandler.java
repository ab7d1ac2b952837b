/*
 * Drives a client-side mist pass from Forge render events, with all state held in static fields.
 * Each world-last render event passes a series of gates, rebuilds the column cache when the world
 * changes, and then runs three steps: updateGrid samples biome columns into per-texel layers,
 * buildGridTextures blurs those layers and uploads them, and render draws a screen quad with the
 * shader. onFogColors must fire earlier in the same frame so that render can pass the current fog
 * color. onWorldUnload drops the cache and the world reference. GL objects are created lazily on
 * first use, and any exception or GL failure sets broken, which stops all later work.
 */
package rennevo.byg.client;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.vector.Matrix4f;

import rennevo.byg.Config;
import rennevo.byg.registry.ModBiomes;

/**
 * Adds a ground-hugging mist to a few byg biomes.
 *
 * Whenever the player moves to another grid cell, the biome of each 4x4 column around the player is looked up (a
 * limited number of lookups per frame) and turned into grid layers: a mask, density, floor and ceiling height and the
 * mist color. The layers are box-blurred so the mist fades out at biome borders, then uploaded as textures.
 *
 * Each frame a full screen quad runs the fog shader against a copy of the depth buffer, together with a tiling 3D
 * noise volume and the vanilla fog color captured from the fog-color event.
 *
 * No mist is drawn while the view entity is inside water or lava.
 *
 * Any failure (a driver without FBO blits, say) disables the fog for the session with a single log line.
 */
@Mod.EventBusSubscriber(modid = "byg", value = Side.CLIENT)
public final class BiomeFogHandler {

	private static final Logger LOGGER = LogManager.getLogger("byg-fog");

	private static final ResourceLocation VERTEX_SHADER = new ResourceLocation("byg", "shaders/biome_fog/fog.vsh");
	private static final ResourceLocation FRAGMENT_SHADER = new ResourceLocation("byg", "shaders/biome_fog/fog.fsh");

	/** Grid texels around the player, one 4x4 column each. */
	private static final int GRID = 64;
	/**
	 * Each grid texel covers a 4x4 block column, so the 64 texels span 256 blocks per side,
	 * centred on the player.
	 */
	private static final int COLUMN = 4;
	/** Maximum fog distance in blocks, further capped by the render distance. */
	private static final float MAX_DIST = 120F;
	/** Densities map to the 8-bit grid texture over this range. */
	private static final float MAX_DENSITY = 0.16F;
	/** Period (blocks) the noise offset wraps around. */
	private static final double NOISE_PERIOD = 192D;
	/**
	 * Edge length of the cubic noise volume, so it holds 64^3 = 262144 one-byte texels.
	 */
	private static final int NOISE_SIZE = 64;
	/** Column lookups per grid update (the rest of the grid waits for later frames). */
	private static final int COLUMN_BUDGET = 512;
	/** Ticks between re-lookups of columns that were not loaded when first asked. */
	private static final int UNLOADED_RETRY_TICKS = 20;

	//<editor-fold desc="per-biome fog profiles">
	/** Mist appearance per biome. */
	private enum MistProfile {
		/**
		 * Ordinal order matters. lookUpColumn stores ordinal + 1 in a 4-bit field, and updateGrid
		 * reads it back as PROFILES[profile - 1], so at most 15 profiles fit.
		 */
		BAYOU(0.58F, 0.64F, 0.56F, 0.12F, 0.35F, 14F),
		CYPRESS(0.55F, 0.62F, 0.54F, 0.11F, 0.35F, 14F),
		MANGROVE(0.62F, 0.65F, 0.57F, 0.10F, 0.45F, 12F),
		BOG(0.62F, 0.66F, 0.68F, 0.13F, 0.35F, 12F),
		GLOWSHROOM(0.52F, 0.60F, 0.76F, 0.10F, 0.30F, 14F),
		DEAD_SEA(0.60F, 0.63F, 0.66F, 0.07F, 0.50F, 10F),
		FUNGAL_JUNGLE(0.60F, 0.66F, 0.56F, 0.045F, 0.30F, 8F);

		/**
		 * Color channels in the 0..1 range, written to the color texture through toByte.
		 */
		private final float red;
		private final float green;
		private final float blue;
		/** Fog density, stored in the grid relative to MAX_DENSITY. */
		private final float density;
		/** Haze weight, passed to the shader along with the color. */
		private final float haze;
		/** How far above the ground the mist rises, in blocks. */
		private final float height;

		MistProfile(float red, float green, float blue, float density, float haze, float height) {
			this.red = red;
			this.green = green;
			this.blue = blue;
			this.density = density;
			this.haze = haze;
			this.height = height;
		}
	}

	/**
	 * Cached values() array, indexed by the decoded profile number minus one.
	 */
	private static final MistProfile[] PROFILES = MistProfile.values();
	//</editor-fold>

	private static boolean broken;
	/**
	 * Zero means the program is not built yet or failed to build; a failure also sets broken.
	 */
	private static int program;

	//<editor-fold desc="resources">
	/** Depth copy target - rebuilt whenever the framebuffer size or stencil setting changes. */
	private static int depthFbo = -1;
	/**
	 * GL object names use -1 as "not created yet", because the upload and creation code tests for
	 * -1 rather than 0.
	 */
	private static int depthTex = -1;
	private static int gridTex = -1;      // GL_RGB8, red = density, green = floor y, blue = ceiling y
	private static int colorTex = -1;     // GL_RGBA8
	private static int noiseTex = -1;
	/**
	 * Size of the current depth copy, also sent to the shader as depthTexSize.
	 */
	private static int depthWidth;
	private static int depthHeight;
	private static boolean depthStencil;
	/**
	 * Set once the first blit after a rebuild has been checked for a GL error, so glGetError is
	 * not called every frame.
	 */
	private static boolean checkedBlit;
	//</editor-fold>

	//<editor-fold desc="fog grid state">
	/** Key: two 32-bit column coordinates packed into a long. */
	private static final Long2IntOpenHashMap columns = new Long2IntOpenHashMap();
	/**
	 * Compared by identity with the client world each frame; a different instance triggers
	 * resetGrid.
	 */
	private static World cachedWorld;
	/**
	 * Integer.MIN_VALUE makes the next updateGrid see the player as moved and refill the whole
	 * grid.
	 */
	private static int gridOriginX = Integer.MIN_VALUE;
	private static int gridOriginZ = Integer.MIN_VALUE;
	/**
	 * True while some uncached columns were skipped because the lookup budget ran out.
	 */
	private static boolean lookupsPending = true;
	/** Some columns were not loaded yet; re-ask every UNLOADED_RETRY_TICKS until their chunks arrive. */
	private static boolean waitingOnChunks;
	/**
	 * Tick of the last retry for unloaded chunks, compared with Math.abs so that a world time
	 * jumping backwards still allows a retry.
	 */
	private static long lastChunkRetryTick;
	/** Whether the uploaded grid contains any mist at all - false means the pass is skipped entirely. */
	private static boolean anyMist;
	/** Y range covered by any mist in the grid, with a small margin. */
	private static float slabMinY;
	private static float slabMaxY;

	/**
	 * Per-texel layers indexed gz * GRID + gx. updateGrid rewrites every texel, and
	 * buildGridTextures then blurs the layers in place.
	 */
	private static final float[] mask = new float[GRID * GRID];
	private static final float[] density = new float[GRID * GRID];
	private static final float[] haze = new float[GRID * GRID];
	private static final float[] red = new float[GRID * GRID];
	private static final float[] green = new float[GRID * GRID];
	private static final float[] blue = new float[GRID * GRID];
	private static final float[] floorY = new float[GRID * GRID];   // mist floor height, blocks
	private static final float[] ceilY = new float[GRID * GRID];
	/**
	 * Temporary buffer for boxBlur's horizontal pass, shared by every call.
	 */
	private static final float[] scratch = new float[GRID * GRID];
	/**
	 * Direct buffers for glTexImage2D, with 3 bytes per texel for the grid and 4 for the color
	 * texture.
	 */
	private static final ByteBuffer gridPixels = BufferUtils.createByteBuffer(GRID * GRID * 3);
	private static final ByteBuffer colorPixels = BufferUtils.createByteBuffer(GRID * GRID * 4);
	//</editor-fold>

	//<editor-fold desc="scratch objects">
	private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);
	/**
	 * Inverted projection and modelview matrices handed to the shader each frame.
	 */
	private static final FloatBuffer invProj = BufferUtils.createFloatBuffer(16);
	private static final FloatBuffer invView = BufferUtils.createFloatBuffer(16);
	private static final Matrix4f matrix = new Matrix4f();
	//</editor-fold>

	/** Vanilla fog color of the current frame, captured from the fog-color event. */
	private static float fogR;
	private static float fogG;
	private static float fogB;

	//<editor-fold desc="optifine bridge">
	/** Optifine probes: a loaded shader pack or fast render turns the fog off. Resolved lazily by reflection to
	 * avoid a compile dependency and re-checked every 20 ticks in case the setting is toggled mid-session. */
	private static boolean optifineChecked;
	/**
	 * Null when the class or member is absent; both null means the probe never blocks the fog.
	 */
	private static Field optifineShaderPackLoaded;
	private static Method optifineIsFastRender;
	private static long lastOptifineCheck;
	/**
	 * Result of the last probe, returned unchanged until 20 ticks have passed.
	 */
	private static boolean optifineBlocks;
	//</editor-fold>

	static {
		// Makes get() return -1 for keys that are not cached. Stored values are never negative, so
		// -1 reliably means "not cached".
		columns.defaultReturnValue(-1);
	}

	private BiomeFogHandler() {
	}

	/**
	 * LOWEST priority runs after other handlers, so the color captured here includes their
	 * changes.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onFogColors(EntityViewRenderEvent.FogColors event) {
		// Stored for render, which runs later in the same frame, to send as the fogColor uniform.
		fogR = event.getRed();
		fogG = event.getGreen();
		fogB = event.getBlue();
	}

	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event) {
		// Only the cached world triggers a reset; passing null releases the reference, and the
		// next render with a new world rebuilds everything.
		if (event.getWorld() == cachedWorld) {
			resetGrid(null);
		}
	}

	@SubscribeEvent
	public static void onRenderWorldLast(RenderWorldLastEvent event) {
		// The cheapest checks run first. Once broken is set, nothing below runs for the rest of
		// the session.
		if (broken || !Config.clientSettings.enableBiomeFog) {
			return;
		}
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient worldClient = mc.field_71441_e;
		Entity view = mc.func_175606_aa();
		if (worldClient == null || view == null) {
			return;
		}
		// no mist while the view is inside water or lava
		if (view.func_70055_a(Material.field_151586_h) || view.func_70055_a(Material.field_151587_i)) {
			return;
		}
		// The same tick counter that is later passed as worldTick drives the Optifine re-check
		// interval.
		if (!supported() || optifineBlocksFog(worldClient.func_82737_E())) {
			return;
		}
		// The profiler section is closed in finally, so early returns and exceptions inside the
		// try still end it.
		mc.field_71424_I.func_76320_a("byg-biome-fog");
		try {
			// A world switch drops all cached columns, because their values belong to the old
			// world.
			if (worldClient != cachedWorld) {
				resetGrid(worldClient);
			}
			float partialTicks = event.getPartialTicks();
			// Blends the previous and current position by partialTicks so the fog follows smooth
			// movement between ticks.
			double feetX = view.field_70142_S + (view.field_70165_t - view.field_70142_S) * partialTicks;
			double feetY = view.field_70137_T + (view.field_70163_u - view.field_70137_T) * partialTicks;
			double feetZ = view.field_70136_U + (view.field_70161_v - view.field_70136_U) * partialTicks;
			// Usually a no-op: the grid is only rebuilt on a cell change, a pending budget backlog
			// or a chunk retry.
			updateGrid(worldClient, feetX, feetZ, worldClient.func_82737_E());
			// With no mist anywhere in the grid, the depth copy and shader pass are skipped
			// entirely.
			if (!anyMist) {
				return;
			}
			render(mc, worldClient, feetX, feetY, feetZ, partialTicks);
		} catch (Exception e) {
			// Any runtime failure disables the fog permanently, rather than logging it again on
			// every frame.
			LOGGER.error("Biome fog failed and has been turned off for this session", e);
			broken = true;
		} finally {
			mc.field_71424_I.func_76319_b();
		}
	}

	//<editor-fold desc="fog grid">
	/** Mist profile of a biome, or null for biomes without mist. */
	private static MistProfile profileFor(Biome biome) {
		// Biomes are matched by identity; any biome not listed here gets no mist.
		if (biome == ModBiomes.byg_bayou) return MistProfile.BAYOU;
		if (biome == ModBiomes.byg_cypress_swamplands) return MistProfile.CYPRESS;
		if (biome == ModBiomes.byg_mangrove_marshes) return MistProfile.MANGROVE;
		if (biome == ModBiomes.byg_bog) return MistProfile.BOG;
		if (biome == ModBiomes.byg_glowshroom_bayou) return MistProfile.GLOWSHROOM;
		if (biome == ModBiomes.byg_dead_sea) return MistProfile.DEAD_SEA;
		if (biome == ModBiomes.byg_fungal_jungle) return MistProfile.FUNGAL_JUNGLE;
		return null;
	}

	private static void resetGrid(World world) {
		// Clears the column cache and resets the origin and flags so that the next update refills
		// every texel.
		columns.clear();
		cachedWorld = world;
		gridOriginX = Integer.MIN_VALUE;
		gridOriginZ = Integer.MIN_VALUE;
		lookupsPending = true;
		waitingOnChunks = false;
		anyMist = false;
	}

	private static void updateGrid(World world, double feetX, double feetZ, long worldTick) {
		// Floor of the column index minus half the grid. For example, feetX = 10.5 gives
		// floor(2.625) - 32 = -30, so the grid spans blocks -120..135.
		int originX = MathHelper.func_76128_c(feetX / COLUMN) - GRID / 2;
		int originZ = MathHelper.func_76128_c(feetZ / COLUMN) - GRID / 2;
		boolean moved = originX != gridOriginX || originZ != gridOriginZ;
		// Columns whose chunks were unloaded are retried at most once every 20 ticks, even while
		// the player stands still.
		boolean retryChunks = waitingOnChunks && Math.abs(worldTick - lastChunkRetryTick) >= UNLOADED_RETRY_TICKS;
		if (!moved && !lookupsPending && !retryChunks) {
			return;
		}
		if (retryChunks) {
			lastChunkRetryTick = worldTick;
		}
		gridOriginX = originX;
		gridOriginZ = originZ;
		// Caps the cache at 16384 entries, four times the 4096 grid texels. After a clear,
		// refilling is spread over frames by the budget.
		if (columns.size() > 16384) {
			columns.clear();
		}
		// Only successful lookups use up the budget; uncached columns beyond it stay empty and are
		// picked up on a later update.
		int budget = COLUMN_BUDGET;
		boolean pending = false;
		boolean unloaded = false;
		for (int gz = 0; gz < GRID; gz++) {
			for (int gx = 0; gx < GRID; gx++) {
				int columnX = originX + gx;
				int columnZ = originZ + gz;
				// Packs X into the high 32 bits and Z into the low 32 bits. Masking Z stops a
				// negative Z from sign-extending over X; for example, X = 1, Z = -1 gives
				// 0x00000001FFFFFFFF.
				long key = ((long) columnX << 32) | (columnZ & 0xFFFFFFFFL);
				int packed = columns.get(key);
				if (packed == -1) {
					if (budget > 0) {
						// Samples the centre block of the 4x4 column; for example, column 3 is
						// looked up at block 14.
						packed = lookUpColumn(world, columnX * COLUMN + COLUMN / 2, columnZ * COLUMN + COLUMN / 2);
						if (packed != -1) { // -1 = chunk not loaded yet, ask again later
							columns.put(key, packed);
							budget--;
						} else {
							unloaded = true;
						}
					} else {
						pending = true;
					}
				}
				int i = gz * GRID + gx;
				// Bits 16..19 hold the profile number; 0 means no mist or not yet known.
				int profile = packed == -1 ? 0 : (packed >> 16) & 0xF;
				// Unknown columns use a floor of 63 so the blurred height layers still get a
				// plausible value.
				floorY[i] = packed == -1 ? 63F : (packed & 0xFF);
				if (profile == 0) {
					mask[i] = density[i] = haze[i] = red[i] = green[i] = blue[i] = 0F;
					// Cells without mist still get heights, so blurring near a border mixes in a
					// floor + 10 ceiling rather than zero.
					ceilY[i] = floorY[i] + 10F;
				} else {
					MistProfile p = PROFILES[profile - 1];
					mask[i] = 1F;
					// Density is stored relative to MAX_DENSITY. BAYOU gives 0.12 / 0.16 = 0.75,
					// which becomes byte 191.
					density[i] = p.density / MAX_DENSITY;
					haze[i] = p.haze;
					red[i] = p.red;
					green[i] = p.green;
					blue[i] = p.blue;
					ceilY[i] = floorY[i] + p.height;
				}
			}
		}
		// These flags decide whether the next frame does more lookups even without movement.
		lookupsPending = pending;
		waitingOnChunks = unloaded;
		buildGridTextures();
	}

	/** Returns (profile ordinal + 1) << 16 | floor y for mist biomes, the plain ground height for other biomes, and -1
	 * if the chunk is not loaded. */
	private static int lookUpColumn(World world, int blockX, int blockZ) {
		// A missing or empty chunk returns -1, so the column stays uncached and is asked for again
		// later.
		Chunk chunk = world.func_72863_F().func_186026_b(blockX >> 4, blockZ >> 4);
		if (chunk == null || chunk.func_76621_g()) {
			return -1;
		}
		// The starting Y is only used for the biome lookup; the scan below moves the position
		// down.
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(blockX, 64, blockZ);
		// Clamped to 0..255 so the floor fits the low 8 bits of the packed value.
		int top = MathHelper.func_76125_a(world.func_189649_b(blockX, blockZ), 0, 255);

		MistProfile profile = profileFor(world.func_180494_b(pos));
		if (profile == null) {
			return top; // no mist here, only the ground height
		}
		int floor = top;
		// Scans downward at most 48 blocks; if nothing stops the scan, the floor stays at the top
		// height.
		for (int y = top; y > Math.max(0, top - 48); y--) {
			pos.func_185336_p(y);
			IBlockState state = world.func_180495_p(pos);
			Material material = state.func_185904_a();
			if (material.func_76224_d()) {
				// The mist rests on a liquid surface, one block above the liquid.
				floor = y + 1;
				break;
			}
			// leaves and wood do not lift the mist floor - only other solid blocks do
			if (material.func_76230_c() && material != Material.field_151584_j && material != Material.field_151575_d) {
				floor = y + 1;
				break;
			}
		}
		floor = MathHelper.func_76125_a(floor, 0, 255);
		// Example: MANGROVE (ordinal 2) with floor 70 packs to 3 << 16 | 70 = 196678.
		return ((profile.ordinal() + 1) << 16) | floor;
	}

	/** Blurs the grid layers and packs them into the grid and color textures. */
	private static void buildGridTextures() {
		// Zeroes density wherever the mask is zero, before both layers are blurred.
		for (int i = 0; i < GRID * GRID; i++) {
			density[i] *= mask[i];
		}
		// Each layer gets two 3x3 passes, which gives 1,2,3,2,1 weights per axis, so mist fades
		// over two texels (8 blocks) past a biome border.
		float[][] soft = {mask, density, haze, red, green, blue, ceilY, floorY};
		for (float[] values : soft) {
			boxBlur(values);
			boxBlur(values);
		}
		// anyMist and the slab bounds are recomputed from scratch. The 255/0 start values are
		// overwritten as soon as one cell qualifies.
		anyMist = false;
		slabMinY = 255F;
		slabMaxY = 0F;
		gridPixels.clear();
		colorPixels.clear();
		for (int i = 0; i < GRID * GRID; i++) {
			float ceiling = ceilY[i];
			// 0.004 is about one step of the 8-bit density, so fainter cells neither count as mist
			// nor widen the slab.
			if (density[i] > 0.004F) {
				anyMist = true;
				slabMinY = Math.min(slabMinY, floorY[i] - 2F);
				slabMaxY = Math.max(slabMaxY, ceiling + 4F);
			}
			// grid: density, floor and ceiling; color: color and haze with the blurred mask divided back out
			float weight = mask[i] > 0.001F ? 1F / mask[i] : 0F;
			gridPixels.put(toByte(density[i]));
			// Heights 128..255 become negative Java bytes, but their bit pattern is the unsigned
			// value the GL upload reads.
			gridPixels.put((byte) MathHelper.func_76131_a(floorY[i], 0F, 255F));
			gridPixels.put((byte) MathHelper.func_76131_a(ceiling, 0F, 255F));
			colorPixels.put(toByte(red[i] * weight));
			colorPixels.put(toByte(green[i] * weight));
			colorPixels.put(toByte(blue[i] * weight));
			colorPixels.put(toByte(haze[i] * weight));
		}
		// Flips the buffers so the GL calls read from position 0 up to the bytes written.
		gridPixels.flip();
		colorPixels.flip();
		// Without mist, the previous textures stay as they are; render is skipped anyway while
		// anyMist is false.
		if (!anyMist) {
			return;
		}
		gridTex = uploadGridTexture(gridTex, gridPixels, GL11.GL_RGB8, GL11.GL_RGB);
		colorTex = uploadGridTexture(colorTex, colorPixels, GL11.GL_RGBA8, GL11.GL_RGBA);
	}

	private static byte toByte(float value) {
		return (byte) (MathHelper.func_76131_a(value, 0F, 1F) * 255);
	}

	/** Creates the texture with linear filtering on first use, later only replaces its pixels. */
	private static int uploadGridTexture(int id, ByteBuffer pixels, int internalFormat, int format) {
		// The first call allocates storage with glTexImage2D; later calls only overwrite the 64x64
		// pixels.
		boolean create = id == -1;
		if (create) {
			id = GL11.glGenTextures();
		}
		GlStateManager.func_179144_i(id);
		// Byte alignment is set for this upload and reset to 4 afterward, so other texture uploads
		// are unaffected.
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
		if (create) {
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, internalFormat, GRID, GRID, 0, format, GL11.GL_UNSIGNED_BYTE, pixels);
		} else {
			GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, GRID, GRID, format, GL11.GL_UNSIGNED_BYTE, pixels);
		}
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
		return id;
	}

	//</editor-fold>

	/** Separable 3x3 box blur in place, clamped at the grid edges. */
	private static void boxBlur(float[] values) {
		// Horizontal pass: averages each texel with its left and right neighbours into scratch,
		// repeating the edge texel at the borders.
		for (int z = 0; z < GRID; z++) {
			for (int x = 0; x < GRID; x++) {
				float sum = 0F;
				for (int dx = -1; dx <= 1; dx++) {
					sum += values[z * GRID + clampIndex(x + dx)];
				}
				scratch[z * GRID + x] = sum / 3F;
			}
		}
		// Vertical pass: averages scratch over Z back into values, completing the 3x3 box.
		for (int z = 0; z < GRID; z++) {
			for (int x = 0; x < GRID; x++) {
				float sum = 0F;
				for (int dz = -1; dz <= 1; dz++) {
					sum += scratch[clampIndex(z + dz) * GRID + x];
				}
				values[z * GRID + x] = sum / 3F;
			}
		}
	}

	private static int clampIndex(int i) {
		// Clamps an index to 0..GRID-1; for example, -1 becomes 0 and 64 becomes 63.
		return i < 0 ? 0 : (i >= GRID ? GRID - 1 : i);
	}

	//<editor-fold desc="shader pass">
	@SuppressWarnings("deprecation")
	private static void render(Minecraft mc, World world, double feetX, double feetY, double feetZ, float partialTicks) {
		// Built on first use. A failure returns 0 and sets broken, so this frame returns and later
		// frames stop at the gate.
		if (program == 0) {
			program = createProgram(mc);
		}
		if (program == 0) {
			return;
		}
		// A singular matrix cannot be inverted, so that frame is skipped.
		if (!readInverse(GL11.GL_PROJECTION_MATRIX, invProj) || !readInverse(GL11.GL_MODELVIEW_MATRIX, invView)) {
			return;
		}
		Framebuffer fb = mc.func_147110_a();
		if (!copyDepth(fb)) {
			return;
		}
		if (noiseTex == -1) {
			noiseTex = createNoiseTexture();
		}
		// The setting times 16 blocks. For example, 6 gives 96, so maxDist below becomes min(120,
		// 96) = 96.
		float farPlane = mc.field_71474_y.field_151451_c * 16F;

		GL20.glUseProgram(program);
		// Sampler uniforms select texture units 2 to 5. These must match the active units bound
		// below, relative to OpenGlHelper.field_77478_a.
		GL20.glUniform1i(uniform("depthTex"), 2);
		GL20.glUniform1i(uniform("gridTex"), 3);
		GL20.glUniform1i(uniform("noiseTex"), 4);
		GL20.glUniform1i(uniform("colorTex"), 5);
		GL20.glUniformMatrix4(uniform("invProj"), false, invProj);
		GL20.glUniformMatrix4(uniform("invView"), false, invView);
		GL20.glUniform2f(uniform("depthTexSize"), depthWidth, depthHeight);
		GL20.glUniform1f(uniform("feetY"), (float) feetY);
		// Player position within the grid in blocks. For example, feetX 10.5 with origin -30 gives
		// 10.5 + 120 = 130.5, near the 128 centre.
		GL20.glUniform2f(uniform("gridOffset"), (float) (feetX - gridOriginX * COLUMN), (float) (feetZ - gridOriginZ * COLUMN));
		GL20.glUniform1f(uniform("gridSize"), GRID * COLUMN);
		// Wraps the offsets into 0..192 so the float values stay small far from the world origin.
		GL20.glUniform3f(uniform("noiseOffset"), (float) wrap(feetX), (float) wrap(feetY), (float) wrap(feetZ));
		// The tick count is reduced modulo 2,400,000 so that the float time stays within a bounded
		// range.
		GL20.glUniform1f(uniform("time"), (world.func_82737_E() % 2_400_000L) + partialTicks);
		GL20.glUniform1f(uniform("maxDensity"), MAX_DENSITY);
		GL20.glUniform1f(uniform("maxDist"), Math.min(MAX_DIST, farPlane));
		GL20.glUniform2f(uniform("slabY"), slabMinY, slabMaxY);
		// Maps the world value linearly: 0 gives 0.15 and 1 gives 1.0.
		GL20.glUniform1f(uniform("light"), 0.15F + 0.85F * world.func_72971_b(partialTicks));
		GL20.glUniform3f(uniform("fogColor"), fogR, fogG, fogB);
		GL20.glUniform1f(uniform("patchiness"), (float) Config.clientSettings.biomeFogPatchiness);

		// Binds the four inputs to units base + 2 to base + 5, then returns to the base unit.
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 2);
		GlStateManager.func_179144_i(depthTex);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 3);
		GlStateManager.func_179144_i(gridTex);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 4);
		GL11.glBindTexture(GL12.GL_TEXTURE_3D, noiseTex);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 5);
		GlStateManager.func_179144_i(colorTex);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);

		// These state changes are undone in the same order by the block after the draw.
		GlStateManager.func_179097_i();
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179118_c();
		GlStateManager.func_179129_p();
		GlStateManager.func_179106_n();
		GlStateManager.func_179147_l();
		// the shader writes premultiplied fog color and the scene's remaining transmittance as alpha
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.SRC_ALPHA,
				GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.ONE);

		// Four corners at ±1 in x and y covering the whole view, drawn as one quad.
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181705_e);
		buffer.func_181662_b(-1D, -1D, 0D).func_181675_d();
		buffer.func_181662_b(1D, -1D, 0D).func_181675_d();
		buffer.func_181662_b(1D, 1D, 0D).func_181675_d();
		buffer.func_181662_b(-1D, 1D, 0D).func_181675_d();
		tessellator.func_78381_a();

		// Unbinds the program and each unit's texture, including the 3D target on unit 4, and then
		// resets the blend function.
		GL20.glUseProgram(0);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 2);
		GlStateManager.func_179144_i(0);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 3);
		GlStateManager.func_179144_i(0);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 4);
		GL11.glBindTexture(GL12.GL_TEXTURE_3D, 0);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 5);
		GlStateManager.func_179144_i(0);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		GlStateManager.func_179084_k();
		GlStateManager.func_179141_d();
		GlStateManager.func_179089_o();
		GlStateManager.func_179132_a(true);
		GlStateManager.func_179126_j();
	}

	private static boolean readInverse(int glMatrix, FloatBuffer out) {
		// Reads the current GL matrix, inverts it in place, and writes it to out, flipped for
		// glUniformMatrix4.
		matrixBuffer.clear();
		GL11.glGetFloat(glMatrix, matrixBuffer);
		matrix.load(matrixBuffer);
		if (Matrix4f.invert(matrix, matrix) == null) {
			return false;
		}
		out.clear();
		matrix.store(out);
		out.flip();
		return true;
	}

	private static int uniform(String name) {
		// Looked up by name on every call. GL ignores updates to location -1, so a uniform the
		// shader lacks does nothing.
		return GL20.glGetUniformLocation(program, name);
	}

	private static double wrap(double v) {
		// Example: wrap(-10) = -10 - floor(-10 / 192) * 192 = 182; results lie in [0, 192).
		return v - Math.floor(v / NOISE_PERIOD) * NOISE_PERIOD;
	}

	/** Copies the main framebuffer's depth into our own texture so the shader can sample it. */
	private static boolean copyDepth(Framebuffer fb) {
		int w = fb.field_147622_a;
		int h = fb.field_147620_b;
		boolean stencil = fb.isStencilEnabled();
		// A depth blit needs matching depth formats, so the target is rebuilt whenever the size or
		// the stencil flag differs.
		if (depthFbo == -1 || w != depthWidth || h != depthHeight || stencil != depthStencil) {
			if (!createDepthTarget(w, h, stencil)) {
				fb.func_147610_a(false);
				return false;
			}
		}
		GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, fb.field_147616_f);
		GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, depthFbo);
		// Copies only the depth bits. GL allows only NEAREST filtering for depth blits.
		GL30.glBlitFramebuffer(0, 0, w, h, 0, 0, w, h, GL11.GL_DEPTH_BUFFER_BIT, GL11.GL_NEAREST);
		// The error flag is checked only for the first blit after a rebuild; a failure turns the
		// fog off permanently.
		if (!checkedBlit) {
			checkedBlit = true;
			int error = GL11.glGetError();
			if (error != GL11.GL_NO_ERROR) {
				LOGGER.warn("Biome fog can't copy the depth buffer on this GPU (GL error {}); turning it off", error);
				broken = true;
				fb.func_147610_a(false);
				return false;
			}
		}
		// Every return path ends with this framebuffer call after the blit has changed GL's read
		// and draw bindings.
		fb.func_147610_a(false);
		return true;
	}

	private static boolean createDepthTarget(int w, int h, boolean stencil) {
		// The texture and FBO names are reused across rebuilds; only their storage and attachments
		// are replaced.
		if (depthTex == -1) {
			depthTex = GL11.glGenTextures();
		}
		if (depthFbo == -1) {
			depthFbo = GL30.glGenFramebuffers();
		}
		depthWidth = w;
		depthHeight = h;
		depthStencil = stencil;
		// A new target must pass the one-time blit error check again.
		checkedBlit = false;
		GlStateManager.func_179144_i(depthTex);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
		// With compare mode off, sampling returns raw depth values rather than comparison results.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_COMPARE_MODE, GL11.GL_NONE);
		if (stencil) {
			// Null data allocates storage only; the blit fills it.
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL30.GL_DEPTH24_STENCIL8, w, h, 0, GL30.GL_DEPTH_STENCIL, GL30.GL_UNSIGNED_INT_24_8, (ByteBuffer) null);
		} else {
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL14.GL_DEPTH_COMPONENT24, w, h, 0, GL11.GL_DEPTH_COMPONENT, GL11.GL_UNSIGNED_INT, (ByteBuffer) null);
		}
		GlStateManager.func_179144_i(0);

		GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, depthFbo);
		// Detaching both points first keeps a texture from staying attached under the other point
		// when the stencil flag toggles.
		GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, 0, 0);
		GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_STENCIL_ATTACHMENT, GL11.GL_TEXTURE_2D, 0, 0);
		GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, stencil ? GL30.GL_DEPTH_STENCIL_ATTACHMENT : GL30.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, depthTex, 0);
		// With no color attachment, the draw and read buffers must be NONE for the framebuffer to
		// count as complete.
		GL11.glDrawBuffer(GL11.GL_NONE);
		GL11.glReadBuffer(GL11.GL_NONE);
		// An incomplete target disables the fog and makes copyDepth skip the pass.
		int status = GL30.glCheckFramebufferStatus(GL30.GL_FRAMEBUFFER);
		if (status != GL30.GL_FRAMEBUFFER_COMPLETE) {
			LOGGER.warn("Biome fog depth target is incomplete (status {}); turning it off", status);
			broken = true;
			return false;
		}
		return true;
	}

	/** Tiling 3D value noise: three octaves, each interpolated trilinearly with a smoothstep weight. */
	private static int createNoiseTexture() {
		int n = NOISE_SIZE;
		// Sum of all octaves, indexed (z * n + y) * n + x.
		float[] volume = new float[n * n * n];
		// The fixed seed yields the same noise volume on every run.
		Random rand = new Random(99540742L);
		// Lattices of 4, 8 and 16 points across 64 texels give features 16, 8 and 4 texels wide;
		// the weights sum to 1.0.
		int[] periods = {4, 8, 16};
		float[] weights = {0.55F, 0.30F, 0.15F};
		for (int o = 0; o < periods.length; o++) {
			int p = periods[o];
			float[] lattice = new float[p * p * p];
			for (int i = 0; i < lattice.length; i++) {
				lattice[i] = rand.nextFloat();
			}
			for (int z = 0; z < n; z++) {
				float fz = z * (float) p / n;
				// Example with p = 4: z = 63 gives fz = 3.9375, z0 = 3 and z1 = 0, so the lattice
				// wraps and the volume tiles seamlessly with GL_REPEAT.
				int z0 = (int) fz, z1 = (z0 + 1) % p;
				float tz = smooth(fz - z0);
				for (int y = 0; y < n; y++) {
					float fy = y * (float) p / n;
					int y0 = (int) fy, y1 = (y0 + 1) % p;
					float ty = smooth(fy - y0);
					for (int x = 0; x < n; x++) {
						float fx = x * (float) p / n;
						int x0 = (int) fx, x1 = (x0 + 1) % p;
						float tx = smooth(fx - x0);
						float c00 = lerp(lattice[(z0 * p + y0) * p + x0], lattice[(z0 * p + y0) * p + x1], tx);
						float c10 = lerp(lattice[(z0 * p + y1) * p + x0], lattice[(z0 * p + y1) * p + x1], tx);
						float c01 = lerp(lattice[(z1 * p + y0) * p + x0], lattice[(z1 * p + y0) * p + x1], tx);
						float c11 = lerp(lattice[(z1 * p + y1) * p + x0], lattice[(z1 * p + y1) * p + x1], tx);
						// Trilinear blend: along X, then Y, then Z, with smoothstep weights,
						// scaled by the octave weight.
						volume[(z * n + y) * n + x] += weights[o] * lerp(lerp(c00, c10, ty), lerp(c01, c11, ty), tz);
					}
				}
			}
		}
		// stretch the noise to the full 0-255 range
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		for (float v : volume) {
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		ByteBuffer pixels = BufferUtils.createByteBuffer(volume.length);
		for (float v : volume) {
			pixels.put((byte) ((v - min) / (max - min) * 255F));
		}
		pixels.flip();

		int id = GL11.glGenTextures();
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a + 4);
		GL11.glBindTexture(GL12.GL_TEXTURE_3D, id);
		GL11.glTexParameteri(GL12.GL_TEXTURE_3D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL12.GL_TEXTURE_3D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL12.GL_TEXTURE_3D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL12.GL_TEXTURE_3D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
		GL11.glTexParameteri(GL12.GL_TEXTURE_3D, GL12.GL_TEXTURE_WRAP_R, GL11.GL_REPEAT);
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
		// A single-channel 8-bit 3D texture with repeat wrapping on all three axes, so the shader
		// can sample past the edges.
		GL12.glTexImage3D(GL12.GL_TEXTURE_3D, 0, GL11.GL_LUMINANCE8, n, n, n, 0, GL11.GL_LUMINANCE, GL11.GL_UNSIGNED_BYTE, pixels);
		GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 4);
		GL11.glBindTexture(GL12.GL_TEXTURE_3D, 0);
		GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
		return id;
	}

	private static float smooth(float t) {
		// 3t² - 2t³, which has zero slope at 0 and 1, so lattice cells join without visible
		// creases.
		return t * t * (3F - 2F * t);
	}

	private static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	private static int createProgram(Minecraft mc) {
		try {
			// Either compile failure throws and lands in the catch, which sets broken and returns
			// 0.
			int vertex = compile(mc, GL20.GL_VERTEX_SHADER, VERTEX_SHADER);
			int fragment = compile(mc, GL20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
			int id = GL20.glCreateProgram();
			GL20.glAttachShader(id, vertex);
			GL20.glAttachShader(id, fragment);
			GL20.glLinkProgram(id);
			// The shaders are only marked for deletion here; they stay alive while attached to the
			// linked program.
			GL20.glDeleteShader(vertex);
			GL20.glDeleteShader(fragment);
			// The link log, up to 8192 characters, goes into the exception message and is logged
			// by the catch.
			if (GL20.glGetProgrami(id, GL20.GL_LINK_STATUS) == GL11.GL_FALSE) {
				throw new IllegalStateException("link failed: " + GL20.glGetProgramInfoLog(id, 8192));
			}
			return id;
		} catch (Exception e) {
			LOGGER.error("Biome fog shader failed to load; turning it off", e);
			broken = true;
			return 0;
		}
	}

	private static int compile(Minecraft mc, int type, ResourceLocation location) throws Exception {
		String source;
		// Reads the whole shader source as UTF-8; try-with-resources closes the stream before
		// compiling.
		try (InputStream in = mc.func_110442_L().func_110536_a(location).func_110527_b()) {
			source = IOUtils.toString(in, StandardCharsets.UTF_8);
		}
		int id = GL20.glCreateShader(type);
		GL20.glShaderSource(id, source);
		GL20.glCompileShader(id);
		// A failed shader is deleted before the exception carries its log to createProgram.
		if (GL20.glGetShaderi(id, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
			String log = GL20.glGetShaderInfoLog(id, 8192);
			GL20.glDeleteShader(id);
			throw new IllegalStateException(location + " failed to compile: " + log);
		}
		return id;
	}

	private static boolean supported() {
		// The final check needs an OpenGL 3.0 context, which the GL30 framebuffer blit in
		// copyDepth relies on.
		return OpenGlHelper.func_148822_b() && OpenGlHelper.field_148824_g && GLContext.getCapabilities().OpenGL30;
	}

	/** Whether an active Optifine shader pack or fast render is blocking the fog (probed reflectively, re-checked
	 * every 20 ticks). */
	private static boolean optifineBlocksFog(long worldTick) {
		// Reflection runs only once per session; any Throwable, such as a missing class, leaves
		// that probe null.
		if (!optifineChecked) {
			optifineChecked = true;
			try {
				optifineShaderPackLoaded = Class.forName("net.optifine.shaders.Shaders").getField("shaderPackLoaded");
			} catch (Throwable ignored) {
				optifineShaderPackLoaded = null;
			}
			try {
				optifineIsFastRender = Class.forName("Config").getMethod("isFastRender");
			} catch (Throwable ignored) {
				optifineIsFastRender = null;
			}
		}
		// With neither probe present, the method returns false without any timing work.
		if (optifineShaderPackLoaded == null && optifineIsFastRender == null) {
			return false;
		}
		// Math.abs keeps a backwards jump in world time from freezing the cached answer.
		if (Math.abs(worldTick - lastOptifineCheck) < 20L) {
			return optifineBlocks;
		}
		lastOptifineCheck = worldTick;
		boolean blocks = false;
		try {
			if (optifineShaderPackLoaded != null) {
				blocks = optifineShaderPackLoaded.getBoolean(null);
			}
			if (!blocks && optifineIsFastRender != null) {
				// Only asked when no shader pack is loaded, so one true result is enough.
				blocks = (Boolean) optifineIsFastRender.invoke(null);
			}
		} catch (Throwable ignored) {
			// A failed reflective read counts as not blocking, so the fog keeps rendering.
			blocks = false;
		}
		optifineBlocks = blocks;
		return optifineBlocks;
	}
	//</editor-fold>
}
