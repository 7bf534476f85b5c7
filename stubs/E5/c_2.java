// Stand-in for a camera2 callback holder (b = the wrapped session state callback).
package E5;

public class c_2 {
    public Object b;
}
