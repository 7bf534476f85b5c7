// Stand-in for kotlinx.coroutines' FlowCollector (emit).
package b8;

public interface e_2 {
    Object emit(Object value, D7.d_2 continuation);
}
