// Stand-in for Guava's FutureCallback (a = onSuccess, e = onFailure).
package H;

public interface c_2 {
    void a(Object value);

    void e(Throwable t);
}
