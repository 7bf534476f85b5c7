// Stand-in for Play services' RemoteCall (library not served on Maven Central).
package remote;

public interface ResultConsumer {
    void accept(Object client, Object completion);
}
