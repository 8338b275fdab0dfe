// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public final class Mth {
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
