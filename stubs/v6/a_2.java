// Stand-in for the transcoder library's at-most resizer (limits the short and long side).
package v6;

public final class a_2 {
    public final int a;
    public final int b;

    public a_2(int atMost) {
        this(atMost, Integer.MAX_VALUE);
    }

    public a_2(int atMostMinor, int atMostMajor) {
        this.a = atMostMinor;
        this.b = atMostMajor;
    }
}
