package rennevo.byg;

public class Config {
}
