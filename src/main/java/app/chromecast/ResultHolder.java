/*
 * Immutable bundle of a result list, a Pigeon reply and a kind. Only the references are final, so
 * a delayed task such as DelayedReply can still add to the list before replying with it.
 */
package app.chromecast;

import io.flutter.plugin.common.Reply;

import java.util.ArrayList;

/**
 * Carries a Pigeon reply and its result list into a task that answers later; kind tells the
 * callers' roles apart.
 */
public final class ResultHolder {
    public final ArrayList list;
    public final Reply reply;
    public final int kind;

    public ResultHolder(ArrayList list, Reply reply, int kind) {
        this.list = list;
        this.reply = reply;
        this.kind = kind;
    }
}
