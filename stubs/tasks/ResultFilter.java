// Stand-in for CameraX's capture-result check picked by kind.
package tasks;

public final class ResultFilter {
    public final int kind;

    public ResultFilter(int kind) {
        this.kind = kind;
    }
}
