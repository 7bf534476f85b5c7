// Stand-in for Kotlin's Continuation; hands on to kotlin-stdlib.
package D7;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
