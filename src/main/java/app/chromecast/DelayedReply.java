/*
 * Runnable whose action is chosen by kind. For kind 8 it casts holder to ResultHolder, puts null
 * at the front of that holder's list and sends the list through its reply; any other kind does
 * nothing.
 */
package app.chromecast;

/**
 * Task posted after a delay. Kind 8 finishes ChromecastPlugin's connect call (owner is the plugin):
 * once the selected route has had time to start its session, the waiting reply gets a null result.
 */
public final class DelayedReply implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object holder;

    public DelayedReply(Object owner, int kind, Object holder) {
        this.owner = owner;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ResultHolder resultHolder = (ResultHolder) holder;
            // Index 0 is where a Pigeon success reply carries the return value, so null becomes
            // the connect call's result and anything already in the list moves one place right.
            resultHolder.list.add(0, null);
            resultHolder.reply.reply(resultHolder.list);
        }
    }
}
