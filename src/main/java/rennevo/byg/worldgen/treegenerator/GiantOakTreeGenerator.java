package rennevo.byg.worldgen.treegenerator;

public class GiantOakTreeGenerator {
}
