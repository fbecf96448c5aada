/*
 * Holds forty-five static int ids in two numbered groups, read through the abstract class without
 * creating an instance. The fields are not final, so any code may reassign them and later readers
 * get the new value; they are not compile-time constants, so the compiler does not inline them and
 * switch case labels can't use them.
 */
package app.resids;

public abstract class ItemIds
{
    /**
     * Upper1 to Upper7 run consecutively from 0x7f090029 to 0x7f09002f, continuing directly after
     * Lower26 at 0x7f090028.
     */
    public static int itemIdUpper1 = 0x7f090029;

    public static int itemIdUpper2 = 0x7f09002a;

    public static int itemIdUpper3 = 0x7f09002b;

    public static int itemIdUpper4 = 0x7f09002c;

    public static int itemIdUpper5 = 0x7f09002d;

    public static int itemIdUpper6 = 0x7f09002e;

    public static int itemIdUpper7 = 0x7f09002f;

    /**
     * Upper8 to Upper16 step by one from 0x7f0901ec to 0x7f0901f4; Upper17 then skips 0x7f0901f5
     * and resumes at 0x7f0901f6.
     */
    public static int itemIdUpper8 = 0x7f0901ec;

    public static int itemIdUpper9 = 0x7f0901ed;

    public static int itemIdUpper10 = 0x7f0901ee;

    public static int itemIdUpper11 = 0x7f0901ef;

    public static int itemIdUpper12 = 0x7f0901f0;

    public static int itemIdUpper13 = 0x7f0901f1;

    public static int itemIdUpper14 = 0x7f0901f2;

    public static int itemIdUpper15 = 0x7f0901f3;

    public static int itemIdUpper16 = 0x7f0901f4;

    public static int itemIdUpper17 = 0x7f0901f6;

    public static int itemIdUpper18 = 0x7f0901f7;

    public static int itemIdUpper19 = 0x7f0901f8;

    /**
     * Lower1 to Lower26 form an unbroken run from 0x7f09000f to 0x7f090028, one apart each.
     */
    public static int itemIdLower1 = 0x7f09000f;

    public static int itemIdLower2 = 0x7f090010;

    public static int itemIdLower3 = 0x7f090011;

    public static int itemIdLower4 = 0x7f090012;

    public static int itemIdLower5 = 0x7f090013;

    public static int itemIdLower6 = 0x7f090014;

    public static int itemIdLower7 = 0x7f090015;

    public static int itemIdLower8 = 0x7f090016;

    public static int itemIdLower9 = 0x7f090017;

    public static int itemIdLower10 = 0x7f090018;

    public static int itemIdLower11 = 0x7f090019;

    public static int itemIdLower12 = 0x7f09001a;

    public static int itemIdLower13 = 0x7f09001b;

    public static int itemIdLower14 = 0x7f09001c;

    public static int itemIdLower15 = 0x7f09001d;

    public static int itemIdLower16 = 0x7f09001e;

    public static int itemIdLower17 = 0x7f09001f;

    public static int itemIdLower18 = 0x7f090020;

    public static int itemIdLower19 = 0x7f090021;

    public static int itemIdLower20 = 0x7f090022;

    public static int itemIdLower21 = 0x7f090023;

    public static int itemIdLower22 = 0x7f090024;

    public static int itemIdLower23 = 0x7f090025;

    public static int itemIdLower24 = 0x7f090026;

    public static int itemIdLower25 = 0x7f090027;

    public static int itemIdLower26 = 0x7f090028;
}
