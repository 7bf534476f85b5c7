// Stand-in for media3's DownloadRequest (media3 not served on Maven Central).
package w1;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class p_2 implements Parcelable {
    // id, uri, stream keys (a1.d0_2)
    public final String x;
    public final Uri y;
    public final List A;

    public p_2(String id, Uri uri, List streamKeys) {
        this.x = id;
        this.y = uri;
        this.A = streamKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(x);
        dest.writeString(y.toString());
        dest.writeInt(A.size());
        for (Object key : A) {
            a1.d0_2 streamKey = (a1.d0_2) key;
            dest.writeInt(streamKey.periodIndex);
            dest.writeInt(streamKey.groupIndex);
            dest.writeInt(streamKey.streamIndex);
        }
    }

    public static final Creator<p_2> CREATOR = new Creator<p_2>() {
        @Override
        public p_2 createFromParcel(Parcel in) {
            String id = in.readString();
            Uri uri = Uri.parse(in.readString());
            int count = in.readInt();
            ArrayList keys = new ArrayList();
            for (int i = 0; i < count; i++) {
                keys.add(new a1.d0_2(in.readInt(), in.readInt(), in.readInt()));
            }
            return new p_2(id, uri, keys);
        }

        @Override
        public p_2[] newArray(int size) {
            return new p_2[size];
        }
    };
}
