package rennevo.byg.worldgen;

public class BygWorldGenerator {
}
