package rennevo.byg.worldgen;

public class TemplateWorldgenHelper {
}
