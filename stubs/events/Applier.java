// Stand-in for a one-argument consumer (androidx.core.util.Consumer role).
package events;

public interface Applier {
    void accept(Object value);
}
