package rennevo.byg.worldgen.treegenerator;

public class WoodlandTreeGenerator {
}
