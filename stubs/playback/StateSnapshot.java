// Stand-in for media3's Player.Commands / state snapshot handed to listeners.
package playback;

public final class StateSnapshot {
}
