/*
 * Holds 27 int values that repeat in cycles of nine: entries 9–17 recur as 18–26, and entries 0–8
 * differ from them only at index 1. Index 27 throws ArrayIndexOutOfBoundsException.
 */
package com.sylalix.mobile.constants;

public class GenreColors {
    public static final int[] COLORS ={-11812127,-43230,
            -16732823,-4619823,
            -16728907,-1277527,
            -3235466,-29076,
            -8689578,-11812127,
            -1472872,-16732823,
            -4619823,-16728907,
            -1277527,-3235466,
            -29076,-8689578,
            -11812127,-1472872,
            -16732823,-4619823,
            -16728907,-1277527,
            -3235466,-29076,
            -8689578};
}
