package rennevo.byg.blocks;

public class BlockIvy {
}
