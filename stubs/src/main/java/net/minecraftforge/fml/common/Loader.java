// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader, plus the host's start API (host, not part of the mod).
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mods found on the classpath (every entry holding an mcmod.info) the way FML does:
 * construct each @Mod class, inject @Mod.Instance and @SidedProxy, subscribe its
 * @Mod.EventBusSubscriber classes for the side, then pre-init, registry events, init, post-init;
 * serverStarting fires server start. Other mods' ids passed to load count as loaded.
 */
public class Loader {
    private static Loader instance;
    private static String activeModId;
    final Side side;
    private final File gameDir;
    private final Set<String> modIds = new LinkedHashSet<>();
    private final Map<String, Object> mods = new LinkedHashMap<>();

    private Loader(Side side, File gameDir, String... otherMods) {
        this.side = side;
        this.gameDir = gameDir;
        modIds.addAll(Arrays.asList(otherMods));
    }

    public static Loader instance() {
        return instance;
    }

    public static boolean isModLoaded(String modid) {
        return instance != null && instance.modIds.contains(modid);
    }

    /** The mod whose loading is under way; "minecraft" outside mod loading. */
    public static String activeModId() {
        return activeModId == null ? "minecraft" : activeModId;
    }

    public static Loader load(Side side, File gameDir, String... otherMods) throws Exception {
        instance = new Loader(side, gameDir, otherMods);
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // The vanilla content exists before any mod, as the game's bootstrap builds it first.
        for (String name : new String[] {"Blocks", "Items", "MobEffects", "PotionTypes", "SoundEvents"}) {
            Class.forName("net.minecraft.init." + name, true, classLoader);
        }
        List<Class<?>> classes = new ArrayList<>();
        Enumeration<URL> infos = classLoader.getResources("mcmod.info");
        while (infos.hasMoreElements()) {
            for (String name : classNames(infos.nextElement())) {
                classes.add(Class.forName(name, false, classLoader));
            }
        }
        for (Class<?> cls : classes) {
            // Mods are constructed in the order their classes turn up on the classpath, unlike
            // Forge, which sorts them by their declared dependencies.
            if (cls.isAnnotationPresent(Mod.class)) {
                instance.construct(cls, classLoader);
            }
        }
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side)) {
                MinecraftForge.EVENT_BUS.register(cls);
            }
        }
        // The ocean mod's stand-in takes part in loading: it registers its content and spawns from the bus.
        if (isModLoaded("oe")) {
            MinecraftForge.EVENT_BUS.register(oe.OceanicExpanse.class);
        }
        instance.fire(modid -> new FMLPreInitializationEvent(new File(gameDir, "config"), modid));
        // Blocks and items first, then the other registries, as Forge orders them.
        for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.POTIONS,
                ForgeRegistries.BIOMES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.POTION_TYPES, ForgeRegistries.ENTITIES)) {
            MinecraftForge.EVENT_BUS.post(register(registry));
        }
        for (String modid : instance.mods.keySet()) {
            CraftingHelper.loadFactories(modid);
        }
        instance.fire(modid -> new FMLInitializationEvent());
        // Unlike Forge, no construction, IMC or load-complete events are posted, so @EventHandler
        // methods taking those never run here.
        instance.fire(modid -> new FMLPostInitializationEvent());
        activeModId = null;
        return instance;
    }

    public void serverStarting(MinecraftServer server) throws Exception {
        FMLCommonHandler.instance().server = server;
        // Only the starting event is posted; Forge also posts an about-to-start event before it
        // and a started event after it.
        fire(modid -> new FMLServerStartingEvent(server));
        activeModId = null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RegistryEvent.Register<?> register(IForgeRegistry<?> registry) {
        return new RegistryEvent.Register(registry);
    }

    private void construct(Class<?> cls, ClassLoader classLoader) throws Exception {
        String modid = cls.getAnnotation(Mod.class).modid();
        activeModId = modid;
        modIds.add(modid);
        Object mod = cls.newInstance();
        mods.put(modid, mod);
        for (Field field : cls.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(null, Class.forName(name, true, classLoader).newInstance());
            } else if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
        }
    }

    /** Calls every @Mod.EventHandler method taking this event's type, mod by mod. */
    private void fire(Function<String, Object> events) throws Exception {
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            activeModId = mod.getKey();
            Object modEvent = events.apply(mod.getKey());
            for (Method method : mod.getValue().getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(modEvent)) {
                    method.invoke(mod.getValue(), modEvent);
                }
            }
        }
    }

    /** Class names under the root (directory or jar) that holds this mcmod.info. */
    private static List<String> classNames(URL info) throws Exception {
        if ("jar".equals(info.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) info.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                return jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                        .map(Loader::className).collect(Collectors.toList());
            }
        }
        Path root = Paths.get(info.toURI()).getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.endsWith(".class")).map(Loader::className).collect(Collectors.toList());
        }
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
