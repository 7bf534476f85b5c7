/*
 * Reacts to status events whose data is a map with a "code" entry, moving an RTMP session forward.
 * For a connection, a connect success starts a one-second timer that zeroes stream frame counters,
 * replacing any earlier timer task. It then sends an 8192-byte chunk size to the peer. For a
 * stream, a connect success asks the owner's connection to create a stream, registering the stream
 * under the new transaction id so the reply can find it. Play and publish codes set the peer
 * stream's state.
 */
package app.stream;

import app.collection.ArrayCollection;
import app.event.Event;
import app.event.EventDispatcher;
import app.event.EventListener;
import O7.Intrinsics;
import app.rtmp.message.CommandMessage;
import app.rtmp.message.SetChunkSizeMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Kind 0, built from two RtmpConnections, reacts to connect success. Kind 1, built from two
 * RtmpStreams, handles connect and stream status codes.
 */
public final class ConnectionStatusHandler implements EventListener {
    public final int kind;
    public final EventDispatcher owner;
    public final EventDispatcher peer;

    public ConnectionStatusHandler(RtmpConnection owner, RtmpConnection connection) {
        this.kind = 0;
        Intrinsics.checkParameterNotNull(connection, "connection");
        this.owner = owner;
        this.peer = connection;
    }

    public ConnectionStatusHandler(RtmpStream owner, RtmpStream stream) {
        this.kind = 1;
        Intrinsics.checkParameterNotNull(stream, "stream");
        this.owner = owner;
        this.peer = stream;
    }

    @Override
    public final void onEvent(Event event) {
        EventDispatcher owner = this.owner;
        EventDispatcher peer = this.peer;
        switch (this.kind) {
            default: {
                Object data = event.data;
                // Null or non-map data is read as an empty map, so the status becomes the string
                // "null" and no branch matches.
                String status = String.valueOf((Object)((data != null && data instanceof Map ? (Map)data : new HashMap())).get("code"));
                boolean connected = status.equals("NetConnection.Connect.Success");
                RtmpStream stream = (RtmpStream)peer;
                if (connected) {
                    RtmpConnection connection = ((RtmpStream)owner).connection;
                    Intrinsics.checkParameterNotNull(stream, "stream");
                    ConnectionStreamPair pair = new ConnectionStreamPair(connection, stream);
                    // createStream is only sent when the connection state is already connected,
                    // and otherwise the event is dropped.
                    if (connection.state.connected) {
                        Object[] objectArray = new Object[1];
                        objectArray[0] = 0;
                        ArrayList<Object> arguments = new ArrayList<Object>(new ArrayCollection(objectArray, true));
                        CommandMessage message = new CommandMessage(connection.encoding);
                        message.chunkStreamId = 3;
                        message.messageStreamId = 0;
                        // The counter is bumped before use, so a counter of 2 gives transaction id
                        // 3 and the pair is stored under key 3.
                        int transactionId = connection.transactionCounter + 1;
                        connection.transactionCounter = transactionId;
                        message.transactionId = transactionId;
                        message.commandName = "createStream";
                        message.arguments = arguments;
                        connection.pendingStreams.put(transactionId, pair);
                        connection.sendMessage(TimeBase.ZERO, message);
                    }
                } else {
                    // UnpublishNotify returns the stream to PLAY rather than PLAYING, and codes
                    // other than these three leave the state alone.
                    if (status.equals("NetStream.Play.Start")) {
                        stream.setState(StreamState.PLAYING);
                    } else if (status.equals("NetStream.Play.UnpublishNotify")) {
                        stream.setState(StreamState.PLAY);
                    } else if (status.equals("NetStream.Publish.Start")) {
                        stream.setState(StreamState.PUBLISHING);
                    }
                }
                return;
            }
            case 0: 
        }
        // Kind 0 reaches this point by falling through the switch.
        Object data = event.data;
        String status = String.valueOf((Object)((data != null && data instanceof Map ? (Map)data : new HashMap())).get("code"));
        if (status.equals("NetConnection.Connect.Success")) {
            Timer timer = new Timer();
            RtmpConnection connection = (RtmpConnection)owner;
            PeriodicTask resetTask = new PeriodicTask(0, connection);
            timer.schedule(resetTask, 0L, 1000L);
            // Cancelling the previous task keeps a single reset task per connection across
            // repeated connect successes.
            TimerTask previousTask = connection.resetTask;
            if (previousTask != null) {
                previousTask.cancel();
            }
            connection.resetTask = resetTask;
            SetChunkSizeMessage message = new SetChunkSizeMessage();
            message.chunkSize = 8192;
            message.chunkStreamId = 2;
            RtmpConnection peerConnection = (RtmpConnection)peer;
            // The peer's state holds 8192 before sendMessage runs.
            peerConnection.state.chunkSize = 8192;
            peerConnection.sendMessage(TimeBase.ZERO, message);
        }
    }
}
