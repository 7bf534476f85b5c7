// Stand-in for media3's DownloadIndex (media3 not served on Maven Central).
package androidx.media3.exoplayer.offline;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DownloadIndex {
    public final LinkedHashMap<String, Download> downloads = new LinkedHashMap<>();

    public synchronized Download getDownload(String id) {
        return downloads.get(id);
    }

    public synchronized List<Download> all() {
        return new ArrayList<>(downloads.values());
    }
}
