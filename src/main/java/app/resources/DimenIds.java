/*
 * Holds ten mutable static int ids in ascending order, read through the abstract class; Lower4 to
 * Lower6 are three consecutive values, 0x7f0700cf to 0x7f0700d1.
 */
package app.resources;

public abstract class DimenIds
{
    public static int dimenLower1 = 0x7f07009c;

    public static int dimenLower2 = 0x7f0700c5;

    public static int dimenLower3 = 0x7f0700c7;

    public static int dimenLower4 = 0x7f0700cf;

    public static int dimenLower5 = 0x7f0700d0;

    public static int dimenLower6 = 0x7f0700d1;

    public static int dimenLower7 = 0x7f0700da;

    public static int dimenLower8 = 0x7f0700db;

    public static int dimenLower9 = 0x7f0700dd;

    public static int dimenLower10 = 0x7f0700f3;
}
