// Stand-in for media3's DownloadIndex (media3 not served on Maven Central).
package w1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class k_2 {
    public final LinkedHashMap<String, c_2> downloads = new LinkedHashMap<>();

    public synchronized c_2 d(String id) {
        return downloads.get(id);
    }

    public synchronized List<c_2> all() {
        return new ArrayList<>(downloads.values());
    }
}
