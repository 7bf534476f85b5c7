// Stand-in for a Kotlin one-argument function type under its shrunk name.
package Z7;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
