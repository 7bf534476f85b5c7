/*
 * Callback interface for progress and media events, each keyed by a string and carrying long
 * values.
 */
package cast.internal;

import collect.LimitedCache;

public interface MediaEventListener
{
    void onProgress(final String p0, final long p1, final long p2, final long p3);
    
    void onMediaEvent(final String p0, final long p1, final int p2, final LimitedCache p3, final long p4, final long p5);
}
