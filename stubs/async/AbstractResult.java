// Stand-in for Guava's AbstractFuture as media3 uses it; hands on to Guava.
package async;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class AbstractResult extends AbstractFuture<Object> implements FutureResult {
    public boolean setFailure(Throwable throwable) {
        return setException(throwable);
    }
}
