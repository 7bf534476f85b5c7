// Stand-in for media3's SessionResult sent to a controller (media3 not served on Maven Central).
package media;

public class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
