// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the web view and wake-lock handlers name it.
package callbacks;

public interface ReplyCallback extends io.flutter.plugin.common.Reply<Object> {
}
