// Stand-in for media3's CachedContentIndex.Storage (media3 not served on Maven Central).
package h1;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface o_2 {
    boolean a();

    void b(HashMap map) throws IOException;

    void c(HashMap map) throws IOException;

    void d(long uid);

    void e(HashMap map, SparseArray sparseArray);

    void f(m_2 entry);

    void g(m_2 entry, boolean removed);

    void h();
}
