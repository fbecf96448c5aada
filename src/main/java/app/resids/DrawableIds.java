/*
 * Holds three mutable static int ids, read directly through the abstract class.
 */
package app.resids;

public abstract class DrawableIds
{
    public static int drawableLower1 = 0x7f030031;

    public static int drawableLower2 = 0x7f030278;

    public static int drawableLower3 = 0x7f030368;
}
