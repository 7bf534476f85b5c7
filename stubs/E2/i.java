// Stand-in for RecyclerView's DefaultItemAnimator (pending additions i, pending changes h, moves).
package E2;

import java.util.ArrayList;

public class i {
    public final ArrayList i = new ArrayList();
    public final ArrayList h = new ArrayList();
    public final ArrayList moves = new ArrayList();

    /** Ends any animation queued for the holder. */
    public void l(a0_2 holder) {
        i.remove(holder);
        h.remove(holder);
        moves.remove(holder);
    }

    /** Queues a move; false when nothing moves. */
    public boolean g(a0_2 holder, int fromX, int fromY, int toX, int toY) {
        if (fromX == toX && fromY == toY) {
            return false;
        }
        moves.add(holder);
        return true;
    }
}
