// Stand-in for a deferred task handed to the dispatcher.
package w2;

public class x_2 {
}
