// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the camera Pigeon handlers name it.
package reply;

public interface ReplyCallback extends io.flutter.plugin.common.Reply<Object> {
}
