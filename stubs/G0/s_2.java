// Stand-in for a kotlinx.coroutines flow collector that hands each value on to another collector.
package G0;

public final class s_2 implements b8.e_2 {
    public final b8.e_2 a;
    public final int b;

    public s_2(b8.e_2 collector, int kind) {
        this.a = collector;
        this.b = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return a.emit(value, continuation);
    }
}
