// Stand-in for Kotlin's CoroutineSingletons; hands on to kotlin-stdlib.
package E7;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
