// Stand-in for a shrinker-merged dispatch runnable on the key-event dispatcher.
package webview.pigeon;

public class D_2 implements Runnable {
    public final J_2 dispatcher;
    public final int kind;

    public D_2(J_2 dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
