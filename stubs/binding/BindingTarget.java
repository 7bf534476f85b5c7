// Stand-in for the AndroidX view binding target of a shrunk callback.
package binding;

public class BindingTarget {
}
