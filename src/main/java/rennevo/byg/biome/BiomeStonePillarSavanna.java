package rennevo.byg.biome;

public class BiomeStonePillarSavanna {
}
