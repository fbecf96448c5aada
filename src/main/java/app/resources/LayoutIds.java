/*
 * Holds eighteen mutable static int ids in ascending order, read through the abstract class; being
 * non-final, they are neither inlined by the compiler nor usable as switch case labels.
 */
package app.resources;

public abstract class LayoutIds
{
    /**
     * Values come in short consecutive runs; for example, Lower1 to Lower3 are 0x7f0c002c to
     * 0x7f0c002e before Lower4 jumps to 0x7f0c0045.
     */
    public static int layoutLower1 = 0x7f0c002c;

    public static int layoutLower2 = 0x7f0c002d;

    public static int layoutLower3 = 0x7f0c002e;

    public static int layoutLower4 = 0x7f0c0045;

    public static int layoutLower5 = 0x7f0c0046;

    public static int layoutLower6 = 0x7f0c0047;

    public static int layoutLower7 = 0x7f0c0049;

    public static int layoutLower8 = 0x7f0c004a;

    public static int layoutLower9 = 0x7f0c004b;

    public static int layoutLower10 = 0x7f0c0054;

    public static int layoutLower11 = 0x7f0c0055;

    public static int layoutLower12 = 0x7f0c0056;

    public static int layoutLower13 = 0x7f0c0058;

    public static int layoutLower14 = 0x7f0c005a;

    public static int layoutLower15 = 0x7f0c005d;

    public static int layoutLower16 = 0x7f0c005e;

    public static int layoutLower17 = 0x7f0c0063;

    public static int layoutLower18 = 0x7f0c0064;
}
