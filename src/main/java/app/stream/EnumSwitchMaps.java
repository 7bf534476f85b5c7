/*
 * Builds an ordinal-to-case table for MessageKind in which ordinal 5 maps to case 1 and every
 * other ordinal stays 0, which routes it to a switch's default branch.
 */
package app.stream;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$stream$MessageKind;

    static {
        int[] timeBaseMap = new int[TimeBase.values().length];
        try {
            timeBaseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TimeBase one = TimeBase.ONE;
            timeBaseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] kindMap = new int[MessageKind.values().length];
        try {
            kindMap[5] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stream$MessageKind = kindMap;
    }
}
