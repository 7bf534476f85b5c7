// Stand-in for a media3 Consumer (accept a value).
package concurrent;

public interface EventConsumer {
    void accept(Object value);
}
