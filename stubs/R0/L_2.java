// Stand-in for AndroidX Fragment's LaunchedFragmentInfo (x = fragment who, y = request code).
package R0;

public class L_2 {
    public String x;
    public int y;
}
