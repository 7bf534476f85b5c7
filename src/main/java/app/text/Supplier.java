/*
 * Minimal value source whose get is implemented by both memoizing suppliers here.
 */
package app.text;

public interface Supplier {
  Object get();
}
