package rennevo.byg.worldgen.treegenerator;

public class BygTrees {
}
