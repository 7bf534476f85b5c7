// Stand-in for media3's TrackSelectionParameters (overrides by track group).
package player;

public class PlayerState {
    public final collect.ImmutableMapping overrides;

    public PlayerState(collect.ImmutableMapping overrides) {
        this.overrides = overrides;
    }

    public PlayerStateBuilder toBuilder() {
        PlayerStateBuilder builder = new PlayerStateBuilder();
        for (Object selection : overrides.values()) {
            builder.addSelection((TrackSelection) selection);
        }
        return builder;
    }
}
