// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.block.properties.PropertyBool, not part of the mod.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    protected PropertyBool(String name) {
        super(name, Boolean.class);
    }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }

    public Collection<Boolean> func_177700_c() {
        return Arrays.asList(Boolean.TRUE, Boolean.FALSE);
    }

    public String func_177702_a(Boolean value) {
        return value.toString();
    }
}
