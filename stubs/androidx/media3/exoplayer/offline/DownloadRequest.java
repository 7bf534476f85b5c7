// Stand-in for media3's DownloadRequest (media3 not served on Maven Central).
package androidx.media3.exoplayer.offline;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class DownloadRequest implements Parcelable {
    // stream keys: a1.d0_2
    public final String id;
    public final Uri uri;
    public final List streamKeys;

    public DownloadRequest(String id, Uri uri, List streamKeys) {
        this.id = id;
        this.uri = uri;
        this.streamKeys = streamKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id, URI and stream keys go into the parcel here, while media3 also writes the
        // MIME type, key set id, cache key and data.
        dest.writeString(id);
        dest.writeString(uri.toString());
        dest.writeInt(streamKeys.size());
        for (Object key : streamKeys) {
            a1.d0_2 streamKey = (a1.d0_2) key;
            dest.writeInt(streamKey.periodIndex);
            dest.writeInt(streamKey.groupIndex);
            dest.writeInt(streamKey.streamIndex);
        }
    }

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            String id = in.readString();
            Uri uri = Uri.parse(in.readString());
            int count = in.readInt();
            ArrayList keys = new ArrayList();
            for (int i = 0; i < count; i++) {
                keys.add(new a1.d0_2(in.readInt(), in.readInt(), in.readInt()));
            }
            return new DownloadRequest(id, uri, keys);
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };
}
