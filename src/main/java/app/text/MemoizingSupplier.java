/*
 * Calls the delegate once and keeps its result for all later calls, guarded by a volatile flag and
 * a lock.
 */
package app.text;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
  public final Supplier delegate;
  public final transient Object lock = new Object();

  public transient volatile boolean initialized;
  public transient Object value;

  public MemoizingSupplier(Supplier delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Double-checked: once the flag is set, the volatile read skips the lock. The flag is written
    // after value, so a thread that sees true also sees the value. If delegate.get throws, the
    // flag stays false and the next call tries again.
    boolean inited = initialized;
    if (!inited) {
      synchronized (lock) {
        inited = initialized;
        if (!inited) {
          Object result = value = delegate.get();
          initialized = true;
          return result;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Suppliers.memoize(");
    Object result = initialized ? ("<supplier that returned " + value + ">") : delegate;
    return sb.append(result).append(")").toString();
  }
}
