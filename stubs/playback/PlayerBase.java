// Stand-in for media3's BasePlayer.
package playback;

public abstract class PlayerBase {
}
