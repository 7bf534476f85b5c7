// Stand-in for Play services' ResultCallback: hears the result of a pending call.
package H3;

public interface ResultCallback {
    void a(Result result);
}
