package rennevo.byg.blocks;

public class LeavesGraphics {
}
