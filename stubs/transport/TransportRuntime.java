// Stand-in for the data transport's TransportRuntime (initialized once with a context).
package transport;

import android.content.Context;

import cct.CctDestination;

public final class TransportRuntime {
    private static TransportRuntime instance;

    public final Context context;

    private TransportRuntime(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime(context.getApplicationContext());
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(CctDestination destination) {
        return new TransportFactory(destination);
    }
}
