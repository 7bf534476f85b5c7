// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompat.
package contentcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setContentSource(int source);

    void setContentUri(Uri uri);

    void setContentExtras(Bundle bundle);

    ContentInfoWrapper buildContent();
}
