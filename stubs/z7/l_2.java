// Stand-in for the shrunk kotlin.Unit holder; hands on to kotlin.Unit.
package z7;

public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
