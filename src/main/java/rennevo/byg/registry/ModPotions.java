package rennevo.byg.registry;

public class ModPotions {
}
