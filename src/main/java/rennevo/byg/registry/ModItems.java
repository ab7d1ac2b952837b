package rennevo.byg.registry;

public class ModItems {
}
