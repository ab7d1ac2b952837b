// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.world.storage.MapStorage, not part of the mod.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** Named saved data of one world, read from and written to &lt;dir&gt;/&lt;name&gt;.dat (gzip NBT {data:{...}}). */
public class MapStorage {
    private File dir;
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    /** Host constructor; dir null keeps the data in memory only. */
    public MapStorage(File dir) {
        this.dir = dir;
    }

    /** Host: changes the data directory. */
    public void setDirectory(File dir) {
        this.dir = dir;
    }

    /** The data of that name, loaded from disk through type's (String) constructor if saved there, else null. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        WorldSavedData data = loaded.get(name);
        if (data != null || dir == null) {
            return data;
        }
        File file = new File(dir, name + ".dat");
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            NBTTagCompound root = CompressedStreamTools.func_74796_a(in);
            data = type.getConstructor(String.class).newInstance(name);
            data.func_76184_a(root.func_74775_l("data"));
        } catch (IOException | ReflectiveOperationException e) {
            throw new RuntimeException("cannot load saved data " + file, e);
        }
        loaded.put(name, data);
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    /** Writes every dirty data to its file and clears the dirty flags. */
    public void func_75744_a() {
        if (dir == null) {
            return;
        }
        for (WorldSavedData data : loaded.values()) {
            if (!data.func_76188_b()) {
                continue;
            }
            dir.mkdirs();
            NBTTagCompound root = new NBTTagCompound();
            root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
            try (OutputStream out = new FileOutputStream(new File(dir, data.field_76190_i + ".dat"))) {
                CompressedStreamTools.func_74799_a(root, out);
            } catch (IOException e) {
                throw new RuntimeException("cannot save " + data.field_76190_i, e);
            }
            data.func_76186_a(false);
        }
    }
}
