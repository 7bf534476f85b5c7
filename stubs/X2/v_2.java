// Stand-in for a bitmap consumer: z is the owner (x2.w_2), y the request id.
package X2;

public class v_2 {
    public Object z;
    public int y;
}
