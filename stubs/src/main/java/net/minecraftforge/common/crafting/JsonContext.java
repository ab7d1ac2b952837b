// Stand-in for Forge 1.12.2's net.minecraftforge.common.crafting.JsonContext (host, not part of the mod).
package net.minecraftforge.common.crafting;

public class JsonContext {
    private final String modId;

    public JsonContext(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    /** Names without a namespace belong to this context's mod. */
    public String appendModId(String name) {
        return name.indexOf(':') < 0 ? modId + ":" + name : name;
    }
}
