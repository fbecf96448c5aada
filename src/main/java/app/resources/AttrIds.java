/*
 * Holds forty-one mutable static int ids in an Upper and a Lower group, each numbered in ascending
 * value order and read through the abstract class. Since they are not final, the compiler cannot
 * inline them and code elsewhere may reassign them.
 */
package app.resources;

public abstract class AttrIds
{
    /**
     * Upper1 at 0x7f030340 sits one above Lower26 at 0x7f03033f, so every Upper value exceeds
     * every Lower value.
     */
    public static int attrUpper1 = 0x7f030340;

    public static int attrUpper2 = 0x7f030341;

    public static int attrUpper3 = 0x7f030346;

    public static int attrUpper4 = 0x7f030347;

    public static int attrUpper5 = 0x7f030349;

    public static int attrUpper6 = 0x7f03034c;

    public static int attrUpper7 = 0x7f030369;

    public static int attrUpper8 = 0x7f0303ad;

    public static int attrUpper9 = 0x7f0303f8;

    public static int attrUpper10 = 0x7f030417;

    public static int attrUpper11 = 0x7f030418;

    public static int attrUpper12 = 0x7f03046e;

    public static int attrUpper13 = 0x7f03048c;

    public static int attrUpper14 = 0x7f030497;

    public static int attrUpper15 = 0x7f0304c6;

    /**
     * Lower values climb by steps of varying size; for example, Lower5 0x7f0300ff and Lower6
     * 0x7f030100 are adjacent, while Lower15 0x7f0301ac jumps to Lower16 0x7f030255.
     */
    public static int attrLower1 = 0x7f030043;

    public static int attrLower2 = 0x7f030082;

    public static int attrLower3 = 0x7f0300b8;

    public static int attrLower4 = 0x7f0300d6;

    public static int attrLower5 = 0x7f0300ff;

    public static int attrLower6 = 0x7f030100;

    public static int attrLower7 = 0x7f030102;

    public static int attrLower8 = 0x7f030112;

    public static int attrLower9 = 0x7f03011b;

    public static int attrLower10 = 0x7f030122;

    public static int attrLower11 = 0x7f030129;

    public static int attrLower12 = 0x7f0301a8;

    public static int attrLower13 = 0x7f0301aa;

    public static int attrLower14 = 0x7f0301ab;

    public static int attrLower15 = 0x7f0301ac;

    public static int attrLower16 = 0x7f030255;

    public static int attrLower17 = 0x7f030256;

    public static int attrLower18 = 0x7f0302ee;

    public static int attrLower19 = 0x7f0302ef;

    public static int attrLower20 = 0x7f0302fc;

    public static int attrLower21 = 0x7f030304;

    public static int attrLower22 = 0x7f030312;

    public static int attrLower23 = 0x7f030337;

    public static int attrLower24 = 0x7f03033b;

    public static int attrLower25 = 0x7f03033d;

    public static int attrLower26 = 0x7f03033f;
}
