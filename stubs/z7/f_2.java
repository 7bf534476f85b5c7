// Stand-in for the shrunk kotlin.Result helpers; a(value) is exceptionOrNull of a boxed result.
package z7;

public final class f_2 {
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
