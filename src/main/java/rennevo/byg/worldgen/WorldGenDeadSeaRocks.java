package rennevo.byg.worldgen;

public class WorldGenDeadSeaRocks {
}
