// Stand-in for Guava's FutureCallback under the shrunk names the code uses (onSuccess = onResultReceived).
package futures;

public interface FutureCallback {
    void onResultReceived(Object result);

    void onFailure(Throwable throwable);
}
