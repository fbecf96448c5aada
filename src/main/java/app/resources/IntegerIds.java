/*
 * Holds a single mutable static int id, read through the abstract class.
 */
package app.resources;

public abstract class IntegerIds
{
    public static int integerLower1 = 0x7f0a0034;
}
