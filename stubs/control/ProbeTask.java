// Stand-in for CameraX's delayed probe runnable (library not served on Maven Central).
package control;

public final class ProbeTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ProbeTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
