package rennevo.byg.client;

public class BYGTab {
}
