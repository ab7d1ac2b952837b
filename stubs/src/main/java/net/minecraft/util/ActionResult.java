// Stand-in for the host (Minecraft 1.12.2 / Forge or another mod): net.minecraft.util.ActionResult, not part of the mod.
package net.minecraft.util;

public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) { this.type = type; this.result = result; }

    public EnumActionResult func_188397_a() { return type; }
    public T func_188398_b() { return result; }
}
