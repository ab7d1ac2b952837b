// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.structure.template.PlacementSettings, not part of the mod.
package net.minecraft.world.gen.structure.template;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** How a template is placed: mirror, rotation, skipped block, clipping box, entities, integrity. */
public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    private Block replacedBlock;
    private StructureBoundingBox boundingBox;
    private boolean ignoreStructureBlock = true;
    private float integrity = 1.0F;
    private Long seed;

    public PlacementSettings func_186214_a(Mirror mirror) { this.mirror = mirror; return this; }
    public PlacementSettings func_186220_a(Rotation rotation) { this.rotation = rotation; return this; }
    public PlacementSettings func_186222_a(boolean ignoreEntities) { this.ignoreEntities = ignoreEntities; return this; }
    public PlacementSettings func_186225_a(Block block) { this.replacedBlock = block; return this; }
    public PlacementSettings func_186223_a(StructureBoundingBox box) { this.boundingBox = box; return this; }
    public PlacementSettings func_186226_b(boolean ignore) { this.ignoreStructureBlock = ignore; return this; }
    public PlacementSettings func_189946_a(float integrity) { this.integrity = integrity; return this; }
    public PlacementSettings func_189949_a(Long seed) { this.seed = seed; return this; }

    public Mirror func_186212_b() { return mirror; }
    public Rotation func_186215_c() { return rotation; }
    public boolean func_186221_e() { return ignoreEntities; }
    public Block func_186219_f() { return replacedBlock; }
    /**
     * The box is returned as set, or null when none was set; Minecraft can instead derive a box
     * from a chunk given to the settings, which this stub does not hold.
     */
    public StructureBoundingBox func_186213_g() { return boundingBox; }
    public boolean func_186227_h() { return ignoreStructureBlock; }
    public float func_189947_j() { return integrity; }

    /** Random for integrity checks: seeded when a seed was given. */
    public Random func_189947_a() {
        // A seed of 0 gives new Random(0) here, while Minecraft treats a seed of 0 like no seed
        // and takes a time-seeded random.
        return seed == null ? new Random() : new Random(seed);
    }
}
