// Stand-in for media3's player holder whose player's info listeners receive.
package camera.bridge;

public final class PlayerHolder {
    public PlayerCore player;
}
