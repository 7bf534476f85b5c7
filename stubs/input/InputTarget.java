// Stand-in for the Flutter text input plugin's InputTarget (target type and client id).
package input;

public final class InputTarget {
    public final int type;
    public final int id;

    public InputTarget(int type, int id, boolean unused) {
        this.type = type;
        this.id = id;
    }
}
