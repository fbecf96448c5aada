/*
 * Holds six mutable static int ids in ascending order; Lower4 and Lower5 are adjacent values,
 * 0x7f050303 and 0x7f050304.
 */
package app.resources;

public abstract class BoolIds
{
    public static int boolLower1 = 0x7f050064;

    public static int boolLower2 = 0x7f0502cf;

    public static int boolLower3 = 0x7f0502e8;

    public static int boolLower4 = 0x7f050303;

    public static int boolLower5 = 0x7f050304;

    public static int boolLower6 = 0x7f050307;
}
