// Stand-in for media3's Player.Listener.
package a1;

public interface Y_2 {
    /** onTimelineChanged. */
    default void J(j0_2 timeline, int reason) {}

    /** onPlayerError. */
    default void k(j1.m_2 error) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onIsPlayingChanged(boolean isPlaying) {}
}
