/*
 * Holds fifteen mutable static int ids in ascending order, read through the abstract class.
 */
package app.resources;

public abstract class StyleIds
{
    /**
     * Only three adjacent pairs occur, each one apart: Lower4 and Lower5, Lower10 and Lower11, and
     * Lower12 and Lower13.
     */
    public static int styleLower1 = 0x7f130198;

    public static int styleLower2 = 0x7f1302f2;

    public static int styleLower3 = 0x7f130335;

    public static int styleLower4 = 0x7f13033c;

    public static int styleLower5 = 0x7f13033d;

    public static int styleLower6 = 0x7f1303cb;

    public static int styleLower7 = 0x7f1303f6;

    public static int styleLower8 = 0x7f1303fe;

    public static int styleLower9 = 0x7f13040c;

    public static int styleLower10 = 0x7f130416;

    public static int styleLower11 = 0x7f130417;

    public static int styleLower12 = 0x7f13041e;

    public static int styleLower13 = 0x7f13041f;

    public static int styleLower14 = 0x7f13045a;

    public static int styleLower15 = 0x7f130462;
}
