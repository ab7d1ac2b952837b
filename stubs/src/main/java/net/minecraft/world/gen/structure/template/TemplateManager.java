// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.gen.structure.template.TemplateManager, not part of the mod.
package net.minecraft.world.gen.structure.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.datafix.FixTypes;

/**
 * Loads and caches structure templates: first from baseFolder/<path>.nbt (saved structures), then from
 * the classpath at assets/<namespace>/structures/<path>.nbt. Each read template goes through the fixer's
 * structure fixes first.
 */
public class TemplateManager {
    private final Map<String, Template> templates = new HashMap<String, Template>();
    private final String baseFolder;
    private final DataFixer fixer;

    public TemplateManager(String baseFolder, DataFixer fixer) {
        this.baseFolder = baseFolder;
        this.fixer = fixer;
    }

    /** The template, or a new empty one when none can be read. */
    public Template func_186237_a(MinecraftServer server, ResourceLocation id) {
        Template template = func_189942_b(server, id);
        if (template == null) {
            template = new Template();
            templates.put(id.toString(), template);
        }
        return template;
    }

    /** The template, or null when none can be read. */
    public synchronized Template func_189942_b(MinecraftServer server, ResourceLocation id) {
        String path = id.func_110623_a();
        if (templates.containsKey(id.toString())) {
            return templates.get(id.toString());
        }
        InputStream in = null;
        try {
            File file = new File(baseFolder, path + ".nbt");
            if (baseFolder != null && file.isFile()) {
                in = new FileInputStream(file);
            } else {
                in = TemplateManager.class.getResourceAsStream("/assets/" + id.func_110624_b() + "/structures/" + path + ".nbt");
            }
            if (in == null) {
                return null;
            }
            Template template = new Template();
            template.func_186256_b(fixer.func_188257_a(FixTypes.STRUCTURE, CompressedStreamTools.func_74796_a(in)));
            templates.put(id.toString(), template);
            return template;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void func_189941_a(ResourceLocation id) {
        templates.remove(id.toString());
    }
}
