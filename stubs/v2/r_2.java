// Stand-in for a Flutter key-event tag (a = its task).
package v2;

public class r_2 {
    public w2.x_2 a;
}
