/*
 * Creates two sound events in static initialisers, each named and registered under the byg
 * namespace, and adds both to the Forge registry when its register event fires.
 */
package rennevo.byg.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Custom sound events, registered through the Forge {@link SoundEvent} registry.
 */
@Mod.EventBusSubscriber
public final class ModSounds {

    public static final SoundEvent KIWI_IDLE = create("entity.kiwi.idle");
    public static final SoundEvent KIWI_HURT = create("entity.kiwi.hurt");

    private ModSounds() {
    }

    private static SoundEvent create(String path) {
        ResourceLocation name = new ResourceLocation("byg", path);
        SoundEvent event = new SoundEvent(name);
        // The registry name matches the event name; adding a sound needs both a field here and an
        // entry in registerAll.
        event.setRegistryName(name);
        return event;
    }

    @SubscribeEvent
    public static void register(RegistryEvent.Register<SoundEvent> event) {
        event.getRegistry().registerAll(KIWI_IDLE, KIWI_HURT);
    }
}
