// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): climateControl.api.Climate, not part of the mod.
package climateControl.api;

/** A climate zone, named as the biome elements refer to it. */
public class Climate {
    public static final Climate SNOWY = new Climate("SNOWY");
    public static final Climate COOL = new Climate("COOL");
    public static final Climate WARM = new Climate("WARM");
    public static final Climate HOT = new Climate("HOT");
    public static final Climate OCEAN = new Climate("OCEAN");

    public final String name;

    public Climate(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
