// Stand-in for Guava's AsyncFunction.
package H;

public interface a_2 {
    /**
     * Declares no checked exception, while Guava's AsyncFunction.apply throws Exception.
     */
    P4.y_2 apply(Object input);
}
