// Stand-in for kotlinx.coroutines' Flow (collect).
package b8;

public interface d_2 {
    Object p(e_2 collector, kotlin.coroutines.Continuation continuation);
}
