// Stand-in for GeographiCraft's com.Zeno410Utils.Mutable (another mod), not part of the mod.
package com.Zeno410Utils;

public class Mutable<T> {
}
