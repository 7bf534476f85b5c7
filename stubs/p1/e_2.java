// Stand-in for a shrinker-merged runnable (the parent callback run after the sync group join).
package p1;

public class e_2 implements Runnable {
    public Runnable action;

    @Override
    public void run() {
        if (action != null) action.run();
    }
}
