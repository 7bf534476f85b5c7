// Stand-in for the transcoder library's default validator.
package B4;

public final class e_2 {
    public final int a;

    public e_2(int mode) {
        this.a = mode;
    }
}
