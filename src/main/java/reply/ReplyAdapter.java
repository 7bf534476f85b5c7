package reply;

/** The later reply of a Pigeon host call (kind 1: the HLS downloader's checkStatus); y is the channel reply. */
public final class ReplyAdapter {
    public final io.flutter.plugin.common.Reply y;
    public final int kind;

    public ReplyAdapter(io.flutter.plugin.common.Reply reply, int kind) {
        this.y = reply;
        this.kind = kind;
    }
}
