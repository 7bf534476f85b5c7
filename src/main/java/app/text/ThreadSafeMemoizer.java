/*
 * Keeps the first result of a delegate Supplier, then swaps the delegate for the shared ABSENT
 * marker so the delegate is no longer referenced.
 */
package app.text;

import J1.r_2;

public final class ThreadSafeMemoizer implements Supplier {
  public volatile Supplier delegate;
  public final Object lock;
  public static final r_2 ABSENT;
  public Object value;

  static {
    ABSENT = new r_2(1);
  }

  public ThreadSafeMemoizer(Supplier delegate) {
    lock = new Object();
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // ABSENT is compared by identity. value is written before the volatile delegate field, so a
    // thread that reads ABSENT also sees the value. A delegate that throws stays in place and is
    // called again on the next get.
    Supplier d = delegate;
    r_2 absent = ABSENT;
    if (d != absent) {
      synchronized (lock) {
        if (delegate != absent) {
          Object result = value = delegate.get();
          delegate = absent;
          return result;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Suppliers.memoize(");
    Object delegate = this.delegate;
    Object result = delegate == ABSENT ? ("<supplier that returned " + value + ">") : delegate;
    return builder.append(result).append(")").toString();
  }
}
