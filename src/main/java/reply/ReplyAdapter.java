/*
 * Holds the channel reply and a kind number so that a later callback can answer; StatusCallback
 * replies through reply.
 */
package reply;

import io.flutter.plugin.common.Reply;

/** The later reply of a Pigeon host call (kind 1: the HLS downloader's checkStatus); reply is the channel reply. */
public final class ReplyAdapter {
    public final Reply reply;
    public final int kind;

    public ReplyAdapter(Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }
}
