/*
 * Linear interpolation helpers that return 0 whenever min is not below max.
 */
package com.welvimex.knx.gathome.util;

public class MathUtils {
    public static double inverseLerp(double v, double min, double max) {
        return min < max ? (v - min) / (max - min) : 0;
    }

    public static double lerp(double t, double min, double max) {
        return min < max ? min + (max - min) * t : 0;
    }
}
