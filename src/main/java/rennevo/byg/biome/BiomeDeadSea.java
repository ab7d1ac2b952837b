package rennevo.byg.biome;

public class BiomeDeadSea {
}
