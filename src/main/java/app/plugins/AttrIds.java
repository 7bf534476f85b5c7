/*
 * Holds a fixed, shared array of two integer ids.
 */
package app.plugins;

public abstract class AttrIds {
    public static final int[] ids = {2130968615, 2130969863};
}
