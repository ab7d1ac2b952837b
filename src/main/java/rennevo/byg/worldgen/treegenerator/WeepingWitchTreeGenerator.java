package rennevo.byg.worldgen.treegenerator;

public class WeepingWitchTreeGenerator {
}
