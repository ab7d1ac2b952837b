// Stand-in for Minecraft 1.12.2's net.minecraft.profiler.Profiler (host, not part of the mod).
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();

    public void func_76320_a(String name) {
        sections.push(name);
    }

    public void func_76319_b() {
        sections.pop();
    }

    public String func_76322_c() {
        return sections.isEmpty() ? "[UNKNOWN]" : sections.peek();
    }
}
