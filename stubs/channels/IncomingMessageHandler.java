// Stand-in for the Flutter engine's BasicMessageChannel.MessageHandler as the web view callbacks name it.
package channels;

public interface IncomingMessageHandler {
    void onMessage(Object message, messaging.ResponseSink sink);
}
