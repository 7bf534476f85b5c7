// Stand-in for the transcoder library's default video strategy builder.
package y6;

public final class a_2 {
    public v6.b_2 a;
    public long b;
    public int c;
    public float d;
    public String e;
}
