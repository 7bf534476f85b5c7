// Stand-in for the Flutter engine's BasicMessageChannel.Reply under the name the billing callbacks use.
package messaging;

public interface Receiver extends io.flutter.plugin.common.Reply<Object> {
}
