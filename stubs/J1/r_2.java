// Stand-in for the shrunk Guava-style "absent" supplier sentinel; it is never asked for a value.
package J1;

import app.text.Supplier;

public final class r_2 implements Supplier {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
