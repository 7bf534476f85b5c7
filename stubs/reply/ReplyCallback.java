// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the camera Pigeon handlers name it.
package reply;

import io.flutter.plugin.common.Reply;

public interface ReplyCallback extends Reply<Object> {
}
