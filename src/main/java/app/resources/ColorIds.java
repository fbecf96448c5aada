/*
 * Holds fifty-one mutable static int ids in an Upper and a Lower group, numbered in ascending
 * value order and read through the abstract class without an instance. The fields are not final,
 * so an assignment elsewhere changes what later readers get, and they cannot serve as switch case
 * labels.
 */
package app.resources;

public abstract class ColorIds
{
    /**
     * Upper1 at 0x7f060240 is one above Lower26 at 0x7f06023f, so the Upper group continues where
     * the Lower group ends.
     */
    public static int colorUpper1 = 0x7f060240;

    public static int colorUpper2 = 0x7f060241;

    public static int colorUpper3 = 0x7f060242;

    public static int colorUpper4 = 0x7f060246;

    public static int colorUpper5 = 0x7f060247;

    public static int colorUpper6 = 0x7f060276;

    public static int colorUpper7 = 0x7f060277;

    public static int colorUpper8 = 0x7f060279;

    public static int colorUpper9 = 0x7f06027d;

    public static int colorUpper10 = 0x7f06027e;

    public static int colorUpper11 = 0x7f06027f;

    /**
     * Upper12 to Upper16 form a run of five consecutive values, 0x7f06028b through 0x7f06028f.
     */
    public static int colorUpper12 = 0x7f06028b;

    public static int colorUpper13 = 0x7f06028c;

    public static int colorUpper14 = 0x7f06028d;

    public static int colorUpper15 = 0x7f06028e;

    public static int colorUpper16 = 0x7f06028f;

    public static int colorUpper17 = 0x7f0602a5;

    public static int colorUpper18 = 0x7f0602a7;

    public static int colorUpper19 = 0x7f0602c4;

    public static int colorUpper20 = 0x7f0602e6;

    public static int colorUpper21 = 0x7f0602f3;

    public static int colorUpper22 = 0x7f060300;

    public static int colorUpper23 = 0x7f060301;

    public static int colorUpper24 = 0x7f060302;

    public static int colorUpper25 = 0x7f060303;

    /**
     * Lower20 to Lower26 run consecutively from 0x7f060239 to 0x7f06023f, ending just below
     * Upper1.
     */
    public static int colorLower1 = 0x7f06006f;

    public static int colorLower2 = 0x7f060079;

    public static int colorLower3 = 0x7f060088;

    public static int colorLower4 = 0x7f060089;

    public static int colorLower5 = 0x7f06008f;

    public static int colorLower6 = 0x7f0600ae;

    public static int colorLower7 = 0x7f0600af;

    public static int colorLower8 = 0x7f0600b2;

    public static int colorLower9 = 0x7f0600b3;

    public static int colorLower10 = 0x7f0600b4;

    public static int colorLower11 = 0x7f0600ef;

    public static int colorLower12 = 0x7f0600f1;

    public static int colorLower13 = 0x7f0600f3;

    public static int colorLower14 = 0x7f0600f4;

    public static int colorLower15 = 0x7f06014f;

    /**
     * The step from Lower15 0x7f06014f to Lower16 0x7f060229 is the widest in the Lower group.
     */
    public static int colorLower16 = 0x7f060229;

    public static int colorLower17 = 0x7f06022a;

    public static int colorLower18 = 0x7f06022b;

    public static int colorLower19 = 0x7f060231;

    public static int colorLower20 = 0x7f060239;

    public static int colorLower21 = 0x7f06023a;

    public static int colorLower22 = 0x7f06023b;

    public static int colorLower23 = 0x7f06023c;

    public static int colorLower24 = 0x7f06023d;

    public static int colorLower25 = 0x7f06023e;

    public static int colorLower26 = 0x7f06023f;
}
