package rennevo.byg.registry;

public class ModBlocks {
}
