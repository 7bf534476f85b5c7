// Stand-in for media3's Player.PositionInfo.
package playback;

public final class Position {
}
