// Stand-in for media3's ListenerSet.IterationFinishedEvent.
package events;

import playback.Flags;

public interface Notifier {
    void onFinished(Object listener, Flags flags);
}
