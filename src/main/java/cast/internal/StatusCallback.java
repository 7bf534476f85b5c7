/*
 * Binder interface whose single callback delivers a result Bundle.
 */
package cast.internal;

import android.os.Bundle;
import android.os.IInterface;

public interface StatusCallback extends IInterface
{
    void onResult(final Bundle p0);
}
