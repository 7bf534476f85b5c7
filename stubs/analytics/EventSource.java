// Stand-in for media3's analytics event time (source of an analytics event).
package analytics;

public final class EventSource {
}
