// Stand-in for the shrunk kotlin.Pair (z7.d_2 = kotlinbase.Pair); callers read its fields x and y.
package z7;

import java.util.Objects;

public final class Pair {
    public final Object x;
    public final Object y;

    public Pair(Object first, Object second) {
        this.x = first;
        this.y = second;
    }

    public Object getFirst() {
        return x;
    }

    public Object getSecond() {
        return y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Pair && Objects.equals(x, ((Pair) other).x) && Objects.equals(y, ((Pair) other).y);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(x) * 31 + Objects.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
