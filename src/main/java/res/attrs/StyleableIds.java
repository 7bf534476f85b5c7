/*
 * Array of twelve attribute resource ids: three framework attributes followed by nine app-defined
 * numeric ids.
 */
package res.attrs;

public abstract class StyleableIds
{
    public static final int[] attributeIds = new int[]{ android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969312, 2130969671, 2130969756, 2130969774 };
}
