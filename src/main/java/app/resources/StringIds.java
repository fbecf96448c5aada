/*
 * Holds twenty-three mutable static int ids in ascending order, read through the abstract class;
 * since the fields are not final, any code can reassign them and the compiler does not inline them
 * into callers.
 */
package app.resources;

public abstract class StringIds
{
    /**
     * Lower2 to Lower5 are consecutive, 0x7f12002b to 0x7f12002e, as are Lower17 to Lower21,
     * 0x7f1200af to 0x7f1200b3.
     */
    public static int stringLower1 = 0x7f120021;

    public static int stringLower2 = 0x7f12002b;

    public static int stringLower3 = 0x7f12002c;

    public static int stringLower4 = 0x7f12002d;

    public static int stringLower5 = 0x7f12002e;

    public static int stringLower6 = 0x7f120044;

    public static int stringLower7 = 0x7f120045;

    public static int stringLower8 = 0x7f120089;

    public static int stringLower9 = 0x7f12008a;

    public static int stringLower10 = 0x7f12008b;

    public static int stringLower11 = 0x7f12008c;

    public static int stringLower12 = 0x7f120099;

    public static int stringLower13 = 0x7f12009a;

    public static int stringLower14 = 0x7f12009f;

    public static int stringLower15 = 0x7f1200a0;

    public static int stringLower16 = 0x7f1200a8;

    public static int stringLower17 = 0x7f1200af;

    public static int stringLower18 = 0x7f1200b0;

    public static int stringLower19 = 0x7f1200b1;

    public static int stringLower20 = 0x7f1200b2;

    public static int stringLower21 = 0x7f1200b3;

    public static int stringLower22 = 0x7f1200c1;

    public static int stringLower23 = 0x7f1200cf;
}
