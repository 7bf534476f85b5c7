// Stand-in for Guava's ListenableFuture; hands on to Guava.
package P4;

import com.google.common.util.concurrent.ListenableFuture;

public interface y_2 extends ListenableFuture<Object> {
}
