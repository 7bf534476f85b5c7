// Stand-in for the Flutter engine's BasicMessageChannel.Reply under the name the billing callbacks use.
package messaging;

import io.flutter.plugin.common.Reply;

public interface Receiver extends Reply<Object> {
}
