package rennevo.byg.registry;

public class ModBiomes {
}
