// Stand-in for media3's session player wrapper (checks the application thread, wraps a player).
package webview.pigeon;

public class ViewApi {
    public Object player;
    public int index;
    public float level = 1f;

    /** Verifies the call comes on the application thread (nothing to check here). */
    public void ensureReady() {
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    // Members used by the web view / session callbacks (rtmp+webview).
    public media.TrackSettings settings;
    public java.util.List<?> items;
    public boolean playWhenReady;
    public boolean prepared;
    public boolean released;

    /** The wrapped player. */
    public Object getDelegate() {
        return player;
    }

    public void verifyThread() {
        ensureReady();
    }

    public void applySettings(media.TrackSettings settings) {
        this.settings = settings;
    }

    public void update(java.util.List<?> items) {
        this.items = items;
    }

    public void show() {
        playWhenReady = true;
    }

    public void hide() {
        playWhenReady = false;
    }

    public void prepare() {
        prepared = true;
    }

    public void finish() {
        playWhenReady = false;
        prepared = false;
    }

    public void close() {
        finish();
        items = null;
    }

    public void dispose() {
        released = true;
    }

    // Members used by CallbackDispatcher (codec): track-selection state, commands and the timeline.
    public player.PlayerState playerState;
    public player.Timeline timeline = new player.Timeline();
    public java.util.Set<Integer> commands = new java.util.HashSet<>();

    public void applyPlayerState(player.PlayerState state) {
        this.playerState = state;
    }

    public boolean canExecute(int command) {
        return commands.contains(command);
    }

    public player.Timeline getTimeline() {
        return timeline;
    }

    public void removeMediaItem(int index) {
        timeline.mediaIds.remove(index);
    }
}
