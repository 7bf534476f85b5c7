// Stand-in for kotlinx.coroutines' FlowCollector (emit).
package b8;

public interface e_2 {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
