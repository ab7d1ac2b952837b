package rennevo.byg.worldgen;

public class FlowerWorldgenRegistry {
}
