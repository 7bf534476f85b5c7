// Stand-in for a shrunk class with two roles (m5.u_2 = channels.ChannelBinder = channels.PigeonChannel):
// the Flutter engine's BasicMessageChannel (messenger, name, codec), and the video player's playback-service
// binding (context, connection, bound service, player waiting for it).
package m5;

import io.flutter.plugin.common.Reply;
import android.content.Context;
import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageHandler;
import io.flutter.plugin.common.MessageCodec;

public class u_2 {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public final Object context;
    public final Object connection;
    public Object service;
    public Object player;

    /** BasicMessageChannel(messenger, name, codec); the task queue and the trailing default mask are not used */
    public u_2(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue, int defaults) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.context = null;
        this.connection = null;
    }

    /** The playback-service binding for the given context. */
    public u_2(Context context) {
        this.messenger = null;
        this.name = null;
        this.codec = null;
        this.context = context;
        this.connection = new app.plugins.VideoPlayerServiceConnection(this);
    }

    /** Sends message to the Dart side; the decoded answer goes to reply (null when nobody answered). */
    public void send(Object message, Reply reply) {
        // An exception thrown by reply reaches the messenger here, while the engine's
        // BasicMessageChannel catches and logs it.
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : binaryReply -> reply.reply(codec.decodeMessage(binaryReply)));
    }

    public void P(Object message, Reply reply) {
        send(message, reply);
    }

    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, binaryReply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message), reply -> binaryReply.reply(codec.encodeMessage(reply)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                binaryReply.reply(null);
            }
        });
    }

    public void Q(MessageHandler handler) {
        setMessageHandler(handler);
    }
}
