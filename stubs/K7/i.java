// Stand-in for the shrunk kotlin.io.FileWalkDirection.
package K7;

public enum i {
    TOP_DOWN,
    BOTTOM_UP
}
