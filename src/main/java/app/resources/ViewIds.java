/*
 * Holds forty-two mutable static int ids in an Upper and a Lower group, each numbered in ascending
 * value order and read through the abstract class. Every Upper value is above every Lower value,
 * since Lower26 is 0x7f090145 and Upper1 is 0x7f090148. The fields are not final, so they are not
 * compile-time constants and can be reassigned.
 */
package app.resources;

public abstract class ViewIds
{
    public static int viewIdUpper1 = 0x7f090148;

    public static int viewIdUpper2 = 0x7f09014f;

    public static int viewIdUpper3 = 0x7f090151;

    public static int viewIdUpper4 = 0x7f090155;

    public static int viewIdUpper5 = 0x7f0901c0;

    public static int viewIdUpper6 = 0x7f0901cd;

    public static int viewIdUpper7 = 0x7f0901ce;

    public static int viewIdUpper8 = 0x7f090202;

    public static int viewIdUpper9 = 0x7f090203;

    /**
     * Upper10 to Upper15 run consecutively from 0x7f090205 to 0x7f09020a, after Upper9 at
     * 0x7f090203 skips 0x7f090204.
     */
    public static int viewIdUpper10 = 0x7f090205;

    public static int viewIdUpper11 = 0x7f090206;

    public static int viewIdUpper12 = 0x7f090207;

    public static int viewIdUpper13 = 0x7f090208;

    public static int viewIdUpper14 = 0x7f090209;

    public static int viewIdUpper15 = 0x7f09020a;

    public static int viewIdUpper16 = 0x7f09021e;

    /**
     * Lower18 to Lower21 and Lower22 to Lower26 are two consecutive runs, 0x7f09013b to 0x7f09013e
     * and 0x7f090141 to 0x7f090145.
     */
    public static int viewIdLower1 = 0x7f09007c;

    public static int viewIdLower2 = 0x7f090087;

    public static int viewIdLower3 = 0x7f090089;

    public static int viewIdLower4 = 0x7f090091;

    public static int viewIdLower5 = 0x7f0900ac;

    public static int viewIdLower6 = 0x7f0900ad;

    public static int viewIdLower7 = 0x7f0900e1;

    public static int viewIdLower8 = 0x7f0900ff;

    public static int viewIdLower9 = 0x7f090123;

    public static int viewIdLower10 = 0x7f090124;

    public static int viewIdLower11 = 0x7f090125;

    public static int viewIdLower12 = 0x7f090128;

    public static int viewIdLower13 = 0x7f09012a;

    public static int viewIdLower14 = 0x7f09012b;

    public static int viewIdLower15 = 0x7f09012d;

    public static int viewIdLower16 = 0x7f090134;

    public static int viewIdLower17 = 0x7f090139;

    public static int viewIdLower18 = 0x7f09013b;

    public static int viewIdLower19 = 0x7f09013c;

    public static int viewIdLower20 = 0x7f09013d;

    public static int viewIdLower21 = 0x7f09013e;

    public static int viewIdLower22 = 0x7f090141;

    public static int viewIdLower23 = 0x7f090142;

    public static int viewIdLower24 = 0x7f090143;

    public static int viewIdLower25 = 0x7f090144;

    public static int viewIdLower26 = 0x7f090145;
}
