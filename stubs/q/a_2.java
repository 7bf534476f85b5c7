// Stand-in for an AndroidX (arch core) Function.
package q;

public interface a_2 {
    Object apply(Object input);
}
