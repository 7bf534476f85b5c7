// Stand-in for Play services' OnSuccessListener (onSuccess = onResultReceived).
package tasks;

public interface SuccessListener {
    void onResultReceived(Object result);
}
