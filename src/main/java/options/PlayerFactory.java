package options;

/** The options every new player gets; b is mixWithOthers (no audio focus taken). */
public final class PlayerFactory {
    public final int kind;
    public boolean b;

    public PlayerFactory(int kind, boolean b) {
        this.kind = kind;
        this.b = b;
    }
}
