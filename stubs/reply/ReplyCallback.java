// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the camera Pigeon handlers name it.
package reply;

public interface ReplyCallback extends N6.Reply<Object> {
}
