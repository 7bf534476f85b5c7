// Stand-in for the Flutter engine's BasicMessageChannel.Reply as the web view and wake-lock handlers name it.
package callbacks;

import io.flutter.plugin.common.Reply;

public interface ReplyCallback extends Reply<Object> {
}
